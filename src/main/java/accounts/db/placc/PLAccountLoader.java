/*
 * Builds profit and loss data for a date range straight from ledger transactions: per-nature
 * totals for PLAccount, and a list of group rows each followed by its ledger rows for the detail
 * view. Both queries use the from and to timestamps fixed in the constructor.
 */
package accounts.db.placc;

import accounts.db.DB;
import accounts.v2.pnl.utils.PLModel;

import java.sql.Timestamp;
import java.util.ArrayList;

// Reads the P&L for from..to, in millis, both ends included.
public class PLAccountLoader {

	public PLAccountLoader(long f, long t) {
		from = new Timestamp(f);
		to = new Timestamp(t);
	}

	// Each figure is debit - credit in the range, turned for incomes; opening stock is dated before it.
	public PLAccount getPLSummary() {
		PLAccount p = new PLAccount();
		// Column 2 is the movement from the start on, column 3 the movement before the start
		// (opening stock), column 4 everything up to the end (closing stock); the WHERE clause
		// drops all rows after the end.
		for (Object[] r : DB.query("SELECT g.nature, SUM(CASE WHEN t.tr_date >= ? THEN t.debit - t.credit ELSE 0 END),"
				+ " SUM(CASE WHEN t.tr_date < ? THEN t.debit - t.credit ELSE 0 END), SUM(t.debit - t.credit)"
				+ " FROM ledger_tr t JOIN ledger l ON l.id = t.ledger_id JOIN acc_group g ON g.id = l.group_id"
				+ " WHERE t.tr_date <= ? GROUP BY g.nature", from, from, to)) {
			String nature = (String) r[0];
			double v = ((Number) r[1]).doubleValue();
			// Sales and income groups carry credits, which come out negative as debit minus
			// credit, so their sign is flipped: a credit of 1000 gives -1000 and is stored as
			// 1000.
			p.figures.put(nature, nature.endsWith("_INC") || nature.equals("SALES") ? 0 - v : v);
			// Stock's in-range movement is also stored under STOCK, but PLAccount reads only
			// OPENING and CLOSING for it.
			if (nature.equals("STOCK")) {
				p.figures.put("OPENING", ((Number) r[2]).doubleValue());
				p.figures.put("CLOSING", ((Number) r[3]).doubleValue());
			}
		}
		return p;
	}

	public ArrayList<PLModel> getPLDetail() {
		ArrayList<PLModel> rows = new ArrayList<>();
		PLModel group = null;
		// The left joins keep groups without ledgers and ledgers without transactions in range,
		// whose balance COALESCE turns into 0; ordering by group id keeps each group's ledgers
		// right after it.
		for (Object[] r : DB.query("SELECT g.id, g.name, g.nature, l.id, l.name, COALESCE(SUM(t.debit - t.credit), 0)"
				+ " FROM acc_group g LEFT JOIN ledger l ON l.group_id = g.id"
				+ " LEFT JOIN ledger_tr t ON t.ledger_id = l.id AND t.tr_date BETWEEN ? AND ?"
				+ " WHERE g.nature IN ('PURCHASE', 'SALES', 'DIRECT_EXP', 'DIRECT_INC', 'INDIRECT_EXP', 'INDIRECT_INC')"
				+ " GROUP BY g.id, g.name, g.nature, l.id, l.name ORDER BY g.id, l.id", from, to)) {
			// A change of group id starts a new group row, which depends on the ORDER BY g.id
			// above.
			if (group == null || group.getGroupId() != (Long) r[0]) {
				group = new PLModel();
				group.setGroupId((Long) r[0]);
				group.setGroupName((String) r[1]);
				// PURCHASE and the _EXP natures go to the expense side; everything else goes to
				// the income side.
				group.setIsExpense(r[2].equals("PURCHASE") || ((String) r[2]).endsWith("_EXP") ? "Y" : "N");
				rows.add(group);
			}
			// A null ledger id comes from a group with no ledgers, which then shows only its group
			// row.
			if (r[3] != null) {
				PLModel ledger = new PLModel();
				ledger.setIsLedger("Y");
				ledger.setLedgerId((Long) r[3]);
				ledger.setGroupId(group.getGroupId());
				// The ledger's own name goes in the group-name field, which the detail table shows
				// as the particulars.
				ledger.setGroupName((String) r[4]);
				ledger.setIsExpense(group.getIsExpense());
				ledger.setBalance(((Number) r[5]).doubleValue());
				// A group row's balance is the running sum of its ledgers' balances.
				group.setBalance(group.getBalance() + ledger.getBalance());
				rows.add(ledger);
			}
		}
		return rows;
	}

	Timestamp from, to;
}

/*
 * Lists every ledger of one group with its balance for the range held in Duration, split into
 * debit and credit columns, inside an internal frame titled with the group name.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.DB;

import app.utils.xtra.Duration;

import java.sql.Timestamp;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Ledger_View_All extends JInternalFrame {

	public Ledger_View_All(long groupId) {
		super("" + DB.query("SELECT name FROM acc_group WHERE id = ?", groupId).get(0)[0], true, true, true, true);
		// The inner query nets debit minus credit per ledger, giving 0 for ledgers with no
		// transactions; the outer CASE puts a zero or positive balance under DEBIT and a negative
		// one, negated, under CREDIT, leaving the other cell null, e.g. -1000 shows null and 1000.
		for (Object[] r : DB.query("SELECT name, CASE WHEN b >= 0 THEN b END, CASE WHEN b < 0 THEN -b END FROM"
				+ " (SELECT l.id, l.name, COALESCE(SUM(t.debit - t.credit), 0) b FROM ledger l LEFT JOIN ledger_tr t"
				+ " ON t.ledger_id = l.id AND t.tr_date BETWEEN ? AND ? WHERE l.group_id = ? GROUP BY l.id, l.name)"
				+ " ORDER BY id", new Timestamp(Duration.getFrom()), new Timestamp(Duration.getTo()), groupId)) {
			tModel.addRow(r);
		}
		add(new JScrollPane(new JTable(tModel)));
		setSize(600, 300);
	}

	DefaultTableModel tModel = new DefaultTableModel(new String[] { "LEDGER", "DEBIT", "CREDIT" }, 0);
}

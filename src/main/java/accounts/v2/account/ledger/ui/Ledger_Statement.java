/*
 * Shows one ledger's transactions in a table inside an internal frame. The frame is titled with
 * the ledger name, and the rows are limited to the range held in Duration.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.DB;

import app.utils.xtra.Duration;

import java.sql.Timestamp;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Ledger_Statement extends JInternalFrame {

	public Ledger_Statement(long ledgerId) {
		// get(0) needs the ledger to exist; an unknown id throws before the frame is built.
		super("" + DB.query("SELECT name FROM ledger WHERE id = ?", ledgerId).get(0)[0], true, true, true, true);
		// Rows are ordered by date, then by id, so entries on the same day keep a stable order.
		for (Object[] r : DB.query("SELECT tr_date, narration, debit, credit FROM ledger_tr WHERE ledger_id = ?"
				+ " AND tr_date BETWEEN ? AND ? ORDER BY tr_date, id", ledgerId, new Timestamp(Duration.getFrom()),
				new Timestamp(Duration.getTo()))) {
			tModel.addRow(r);
		}
		add(new JScrollPane(new JTable(tModel)));
		setSize(600, 300);
	}

	DefaultTableModel tModel = new DefaultTableModel(new String[] { "DATE", "NARRATION", "DEBIT", "CREDIT" }, 0);
}

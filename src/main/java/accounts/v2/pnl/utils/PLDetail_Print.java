package accounts.v2.pnl.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class PLDetail_Print {

	public PLDetail_Print(JInternalFrame f) {
		frame = f;
	}

	public void setTables(JTable tL, JTable tA) {
		tblL = tL;
		tblA = tA;

		table = new JTable();
		table.setModel(
				new DefaultTableModel(new Object[][] {}, new String[] { "E ID", "E IS LEDGER", "E LEDGER", "E DEBIT",
						"E CREDIT", "I ID", "I IS LEDGER", "I LEDGER", "I DEBIT", "I CREDIT" }));
		tModel = (DefaultTableModel) table.getModel();
	}

	public void setDatePkrs(JXDatePicker f, JXDatePicker t) {
		pkrF = f;
		pkrT = t;
	}

	/**
	 * Copies row i of tblL and row i of tblA side by side into one ten-column row. tblA is read at
	 * every row index of tblL, so it needs at least as many rows. Every cell must be non-null,
	 * because toString() is called on each value.
	 */
	public void setData() {
		for (int i = 0; i < tblL.getRowCount(); i++) {
			String L_0 = tblL.getValueAt(i, 0).toString();
			String L_1 = tblL.getValueAt(i, 1).toString();
			String L_2 = tblL.getValueAt(i, 2).toString();
			String L_3 = tblL.getValueAt(i, 3).toString();
			String L_4 = tblL.getValueAt(i, 4).toString();

			String A_0 = tblA.getValueAt(i, 0).toString();
			String A_1 = tblA.getValueAt(i, 1).toString();
			String A_2 = tblA.getValueAt(i, 2).toString();
			String A_3 = tblA.getValueAt(i, 3).toString();
			String A_4 = tblA.getValueAt(i, 4).toString();

			tModel.addRow(new Object[] { L_0, L_1, L_2, L_3, L_4, A_0, A_1, A_2, A_3, A_4 });
			tModel.fireTableDataChanged();
		}
	}

	/**
	 * setTables and setDatePkrs must be called first; otherwise the fields used here are still
	 * null.
	 */
	public void print() {
		setData();

		Map<String, String> hm = new HashMap<String, String>();

		hm.put("DATE_FROM", DatePkrs.getStrDate(pkrF));
		hm.put("DATE_TO", DatePkrs.getStrDate(pkrT));

		// Maps each header name to COLUMN_0 through COLUMN_9. The bound of 10 matches the ten
		// headers set in setTables.
		for (int col = 0; col < 10; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/acc_plac_detail.jasper";
		Print_JTable PT = new Print_JTable("PL ACCOUNT", fileName, hm, table);

		new WindowOpener(frame).OpenDown(PT);
	}

	JInternalFrame frame;
	JTable table, tblL, tblA;
	DefaultTableModel tModel;

	JXDatePicker pkrF, pkrT;

	ArrayList<Object> tableData;

}

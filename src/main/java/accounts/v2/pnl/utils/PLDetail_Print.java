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

	public void setTables(JTable tE, JTable tI) {
		tblE = tE;
		tblI = tI;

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
	 * Copies row i of tblE and row i of tblI side by side into one ten-column row. tblI is read at
	 * every row index of tblE, so it needs at least as many rows. Every cell must be non-null,
	 * because toString() is called on each value.
	 */
	public void setData() {
		for (int i = 0; i < tblE.getRowCount(); i++) {
			tModel.addRow(new Object[] { tblE.getValueAt(i, 0).toString(), tblE.getValueAt(i, 1).toString(),
					tblE.getValueAt(i, 2).toString(), tblE.getValueAt(i, 3).toString(),
					tblE.getValueAt(i, 4).toString(), tblI.getValueAt(i, 0).toString(),
					tblI.getValueAt(i, 1).toString(), tblI.getValueAt(i, 2).toString(),
					tblI.getValueAt(i, 3).toString(), tblI.getValueAt(i, 4).toString() });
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
		new WindowOpener(frame).OpenDown(new Print_JTable("PL ACCOUNT", fileName, hm, table));
	}

	JInternalFrame frame;
	JTable table, tblE, tblI;
	DefaultTableModel tModel;

	JXDatePicker pkrF, pkrT;

	ArrayList<Object> tableData;

}

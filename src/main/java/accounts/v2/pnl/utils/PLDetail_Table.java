/*
 * Prepares three tables for the detailed profit-and-loss view: an expense table, an income table
 * and a combined table whose left half (columns 0 to 4) and right half (columns 5 to 9) each
 * follow the same layout. The constructor caches each table's model, and prepare() then styles all
 * three, fixes column widths, right-aligns amount columns and binds Enter on the combined table.
 * In each half, the first two columns hold an id and a "Y"/other flag. They are shrunk to zero or
 * one pixel wide, so they stay readable through getValueAt but are effectively hidden.
 */
package accounts.v2.pnl.utils;

import accounts.v2.account.ledger.ui.Ledger_Statement;
import accounts.v2.account.ledger.ui.Ledger_View_All;

import java.awt.Color;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PLDetail_Table {

	public PLDetail_Table(JInternalFrame f, JTable e, JTable i, JTable fnl) {
		frame = f;
		tblE = e;
		tblI = i;
		tblF = fnl;

		tModelE = (DefaultTableModel) tblE.getModel();
		tModelI = (DefaultTableModel) tblI.getModel();
		tModelF = (DefaultTableModel) tblF.getModel();
	}

	/**
	 * The columns must already exist in each table's column model, because every step looks them
	 * up by index.
	 */
	public void prepare() {
		removeHeader();
		colSize();
		aligns();
		setActions();
	}

	private void removeHeader() {
		tblE.setTableHeader(null);
		tblI.setTableHeader(null);
		tblF.setTableHeader(null);

		tblE.setSelectionBackground(new Color(0, 102, 102));
		tblI.setSelectionBackground(new Color(0, 102, 102));
		tblF.setSelectionBackground(new Color(0, 102, 102));

		tblE.setBorder(null);
		tblI.setBorder(null);
		tblF.setBorder(null);

	}

	/**
	 * Columns 0 and 1 hold the id and flag, so they are kept but sized to zero. In tblF, columns 5
	 * and 6 are the right half's id and flag.
	 */
	private void colSize() {
		setColumnWidth(tblE, 0, 0);
		setColumnWidth(tblE, 1, 0);
		setColumnWidth(tblE, 3, 120);
		setColumnWidth(tblE, 4, 120);

		setColumnWidth(tblI, 0, 0);
		setColumnWidth(tblI, 1, 0);
		setColumnWidth(tblI, 3, 120);
		setColumnWidth(tblI, 4, 120);

		setColumnWidth(tblF, 0, 0);
		setColumnWidth(tblF, 1, 0);

		setColumnWidth(tblF, 5, 1);
		setColumnWidth(tblF, 6, 1);
	}

	private void aligns() {
		cellAlign(tblE, 3);
		cellAlign(tblE, 4);

		cellAlign(tblI, 3);
		cellAlign(tblI, 4);

		cellAlign(tblF, 3);
		cellAlign(tblF, 4);
		cellAlign(tblF, 8);
		cellAlign(tblF, 9);
	}

	/**
	 * Setting min, max and preferred to one value fixes the width so the user cannot drag it. A
	 * width of 0 hides the column.
	 */
	public void setColumnWidth(JTable table, int col, int width) {
		table.getColumnModel().getColumn(col).setWidth(width);
		table.getColumnModel().getColumn(col).setPreferredWidth(width);
		table.getColumnModel().getColumn(col).setMinWidth(width);
		table.getColumnModel().getColumn(col).setMaxWidth(width);
	}

	/**
	 * Each call builds its own renderer, so changing one column's alignment never touches another.
	 */
	public void cellAlign(JTable t, int columnIndex) {
		DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
		rend.setHorizontalAlignment(SwingConstants.RIGHT);
		t.getColumnModel().getColumn(columnIndex).setCellRenderer(rend);
	}

	/**
	 * Cell selection is turned on so the selected column tells which half of the row the user
	 * means.
	 */
	private void setActions() {
		tblF.setCellSelectionEnabled(true);
		TableKeysAction tKey = new TableKeysAction(tblF);
		tKey.setENTER(() -> {
			int col = tblF.getSelectedColumn();
			// Columns 0 to 4 are the left half and columns 5 to 9 the right half. For example,
			// selecting column 8 takes the id from column 5 and the flag from column 6.
			long id = col < 5 ? Long.parseLong(tblF.getValueAt(tblF.getSelectedRow(), 0).toString())
					: Long.parseLong(tblF.getValueAt(tblF.getSelectedRow(), 5).toString());

			String isLedger = col < 5 ? tblF.getValueAt(tblF.getSelectedRow(), 1).toString()
					: tblF.getValueAt(tblF.getSelectedRow(), 6).toString();

			// Only the exact string "Y" opens Ledger_Statement. Any other flag value opens
			// Ledger_View_All with the same id.
			if (isLedger.equals("Y")) {
				new WindowOpener(frame).OpenDown(new Ledger_Statement(id));
			} else {
				new WindowOpener(frame).OpenDown(new Ledger_View_All(id));
			}
		});
	}

	/**
	 * Removes every row but keeps the columns, widths and renderers set by prepare().
	 */
	public void clearAllTables() {
		tModelE.setRowCount(0);
		tModelI.setRowCount(0);
		tModelF.setRowCount(0);
	}

	DefaultTableModel tModelE, tModelI, tModelF;
	JTable tblE, tblI, tblF;
	JInternalFrame frame;

}

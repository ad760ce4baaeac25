/*
 * Styles one table's header and column alignment, and can empty its rows.
 */
package uistyle.table.style;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class TableStyle {

	public TableStyle(JTable t) {
		table = t;
	}

	public void changeHeader() {
		// The bold font is derived from the table's own font so the sizes match.
		table.getTableHeader().setFont(table.getFont().deriveFont(Font.BOLD));
		table.getTableHeader().setReorderingAllowed(false);
	}

	public void cellAlign(int col, int align) {
		// Each call makes a new renderer, so aligning one column leaves the others unchanged.
		DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
		rend.setHorizontalAlignment(align);
		table.getColumnModel().getColumn(col).setCellRenderer(rend);
	}

	/**
	 * The cast needs the table to use a DefaultTableModel.
	 */
	public void clearRows() {
		((DefaultTableModel) table.getModel()).setRowCount(0);
	}

	public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
	JTable table;
}

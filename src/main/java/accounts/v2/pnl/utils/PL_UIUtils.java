package accounts.v2.pnl.utils;

import accounts.db.placc.PLAccount;
import accounts.db.placc.PLAccountLoader;
import accounts.models.Accounts;
import accounts.v2.pnl.Table_Columns;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import globals.DateSetter;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.table.style.TableStyle;

/**
 * Fills a fixed eight-row profit-and-loss table and four summary labels for a date range.
 * setupTable, setUI and setupDatePicker must all run before loadByDate, which reads the table, its
 * style, the labels and both pickers. loadByDate fetches the summary on a background thread into
 * plAcc. It then refills the table on the event thread from row templates inherited through
 * Table_Columns. In each row, columns 1 and 3 are the left side's label and amount, and columns 5
 * and 7 are the right side's.
 */
public class PL_UIUtils implements Table_Columns {

	public PL_UIUtils(JInternalFrame f) {
		frame = f;
	}

	public void setupTable(JTable t) {
		table = t;
		tModel = (DefaultTableModel) t.getModel();
		tStyle = new TableStyle(t);
		tStyle.changeHeader();

		tStyle.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
	}

	public void setUI(JLabel GPL, JLabel NPL, JLabel GPL_V, JLabel NPL_V) {
		L_GrossPL = GPL;
		L_NetPL = NPL;
		L_GrossVal = GPL_V;
		L_NetVal = NPL_V;
	}

	/**
	 * The range defaults to the value DateTimes.getFirstMillisOfFY gives, through to the current
	 * moment.
	 */
	public void setupDatePicker(JXDatePicker d, JXDatePicker t) {
		pkrFrom = d;
		pkrTo = t;

		pkrFrom.setDateInMillis(new DateTimes().getFirstMillisOfFY());
		pkrTo.setDateInMillis(System.currentTimeMillis());
	}

	public void loadByDate() {
		SwingWorker<PLAccount, Void> loader = new SwingWorker<PLAccount, Void>() {
			@Override
			protected PLAccount doInBackground() throws Exception {
				// Widens the range to whole days, from the first millisecond of the start day to
				// the last millisecond of the end day.
				long from = dateSetter.getFirstMillisOfDay(pkrFrom);
				long to = dateSetter.getLastMillisOfDay(pkrTo);
				Duration.setAppDuration(from, to);
				plAcc = new PLAccountLoader(from, to).getPLSummary();
				return plAcc;
			}

			@Override
			protected void done() {
				// The table is reset before get(), so a failed load leaves only the template rows
				// while the labels keep their earlier values. get() wraps the failure, so its
				// cause holds the message shown.
				resetTable();
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(frame, e.getCause().getMessage());
					return;
				}
				setTblItem();
				setPLSummary();
			}
		};
		loader.execute();
	}

	private void resetTable() {
		tStyle.clearRows();
		tModel.addRow(ROW_1);
		tModel.addRow(ROW_2);
		tModel.addRow(ROW_3);
		tModel.addRow(ROW_4);
		tModel.addRow(ROW_5);
		tModel.addRow(ROW_6);
		tModel.addRow(ROW_7);
		tModel.addRow(ROW_8);
	}

	private void loadClosingStock() {
	}

	/**
	 * Each side's figures fill fixed cells. Row 0 holds opening stock and sales, row 1 purchases
	 * and closing stock, and rows 5 and 6 direct and indirect expense and income. Row 3 is left as
	 * the template set it.
	 */
	private void setTblItem() {
		table.setValueAt(Decimals.get2(plAcc.getOpeningStock()), 0, 3);
		table.setValueAt(Decimals.get2(plAcc.getSalesAc()), 0, 7);
		table.setValueAt(Decimals.get2(plAcc.getPurchaseAc()), 1, 3);

		table.setValueAt(Decimals.get2(plAcc.getClosingStock()), 1, 7);

		// The gross figure balances the trading section on the side opposite its result: profit is
		// shown on the left and loss on the right.
		if (plAcc.isGrossProfit()) {
			table.setValueAt("GROSS PROFIT", 2, 1);
			table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 2, 3);
		} else {
			table.setValueAt("GROSS LOSS", 2, 5);
			table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 2, 7);
		}

		// The gross figure is then carried forward on the other side in row 4, to open the second
		// section.
		if (plAcc.isGrossProfit()) {
			table.setValueAt("GROSS PROFIT B/F", 4, 5);
			table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 4, 7);
		} else {
			table.setValueAt("GROSS LOSS B/F", 4, 1);
			table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 4, 3);
		}

		table.setValueAt(Decimals.get2(plAcc.getDirectExp()), 5, 3);
		table.setValueAt(Decimals.get2(plAcc.getDirectInc()), 5, 7);
		table.setValueAt(Decimals.get2(plAcc.getIndirectExp()), 6, 3);
		table.setValueAt(Decimals.get2(plAcc.getIndirectInc()), 6, 7);

		if (plAcc.isNetProfit()) {
			table.setValueAt("NET PROFIT", 7, 1);
			// df always prints two decimals with no grouping. For example, 1234.5 becomes
			// "1234.50".
			table.setValueAt(df.format(plAcc.getNetPL()), 7, 3);
		} else {
			table.setValueAt("NET LOSS", 7, 5);
			table.setValueAt(df.format(plAcc.getNetPL()), 7, 7);
		}
	}

	public void setPLSummary() {
		L_GrossPL.setText(plAcc.isGrossProfit() ? "Gross Profit" : "Gross Loss");
		L_NetPL.setText(plAcc.isNetProfit() ? "Net Profit" : "Net Loss");

		L_GrossVal.setText(Decimals.get2(plAcc.getGrossPL()));
		L_NetVal.setText(Decimals.get2(plAcc.getNetPL()));

		// The label and its value share one colour: (0, 102, 102) for profit and red for loss.
		Color gColor = plAcc.isGrossProfit() ? new Color(0, 102, 102) : Color.RED;
		Color nColor = plAcc.isNetProfit() ? new Color(0, 102, 102) : Color.RED;

		L_GrossPL.setForeground(gColor);
		L_GrossVal.setForeground(gColor);

		L_NetPL.setForeground(nColor);
		L_NetVal.setForeground(nColor);

	}

	/**
	 * Empties the table completely, without the eight template rows that resetTable adds.
	 */
	public void setDetailMode() {
		tStyle.clearRows();
	}

	public void addRow() {
	}

	int currentRow = 0;
	/**
	 * Starts as an empty PLAccount, so code reading plAcc before the first load finishes has an
	 * object to read.
	 */
	PLAccount plAcc = new PLAccount();
	ArrayList<Accounts> accounts = new ArrayList<>();
	JTable table;
	TableStyle tStyle;
	DefaultTableModel tModel;
	JInternalFrame frame;
	DecimalFormat df = new DecimalFormat("0.00");
	JLabel L_GrossPL, L_NetPL, L_GrossVal, L_NetVal;
	JXDatePicker pkrFrom, pkrTo;
	DateSetter dateSetter = new DateSetter();

}

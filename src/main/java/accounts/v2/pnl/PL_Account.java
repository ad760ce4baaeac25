/*
 * Profit and loss window: two date pickers bound a range, and Load fills the summary table and the
 * gross and net labels through PL_UIUtils, then rebuilds the detail. The detail takes
 * PLAccountLoader rows and sorts them into separate five-column expense and income models. These
 * are padded to the same length and joined side by side into the ten-column model on the Detail
 * tab. Print hands the expense and income tables and both pickers to PLDetail_Print.
 */
package accounts.v2.pnl;

import accounts.db.placc.PLAccountLoader;
import accounts.v2.pnl.utils.PLDetail_Print;
import accounts.v2.pnl.utils.PLDetail_Table;
import accounts.v2.pnl.utils.PLModel;
import accounts.v2.pnl.utils.PL_UIUtils;

import app.utils.xtra.Decimals;

import globals.DateSetter;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

public class PL_Account extends JInternalFrame {

	public PL_Account() {
		super("PL ACCOUNT", true, true, true, true);
		uiUtils.setupTable(table);
		uiUtils.setUI(L_GrossPL, L_NetPL, L_GrossVal, L_NetVal);
		uiUtils.setupDatePicker(pkrFrom, pkrTo);
		detail.prepare();

		JPanel top = new JPanel(), bottom = new JPanel();
		for (JComponent c : new JComponent[] { new JLabel("From"), pkrFrom, new JLabel("To"), pkrTo, btnLoad, btnPrint }) {
			top.add(c);
		}
		for (JLabel l : new JLabel[] { L_GrossPL, L_GrossVal, L_NetPL, L_NetVal }) {
			bottom.add(l);
		}
		tabs.addTab("Summary", new JScrollPane(table));
		tabs.addTab("Detail", new JScrollPane(tblF));
		add(top, BorderLayout.NORTH);
		add(tabs);
		add(bottom, BorderLayout.SOUTH);
		setSize(900, 400);

		btnLoad.addActionListener(e -> {
			uiUtils.loadByDate();
			loadDetail();
		});
		btnPrint.addActionListener(e -> {
			PLDetail_Print print = new PLDetail_Print(this);
			print.setTables(tblE, tblI);
			print.setDatePkrs(pkrFrom, pkrTo);
			print.print();
		});
	}

	private void loadDetail() {
		// The tables are emptied first so that repeated loads replace rows instead of stacking
		// them.
		detail.clearAllTables();
		DateSetter ds = new DateSetter();
		// to is the last millisecond of the chosen end day, so the whole day is included.
		long from = ds.getFirstMillisOfDay(pkrFrom), to = ds.getLastMillisOfDay(pkrTo);
		for (PLModel m : new PLAccountLoader(from, to).getPLDetail()) {
			// Ledger rows show the ledger id and group rows the group id; the Y/N flag in the next
			// column tells them apart.
			long id = m.getIsLedger().equals("Y") ? m.getLedgerId() : m.getGroupId();
			double b = m.getBalance();
			// The sign chooses the column: a balance of 0 or more goes in the fourth column, a
			// negative one as its absolute value in the fifth, e.g. -1000 shows 1000.00 in the
			// fifth.
			String amount = Decimals.get2(Math.abs(b));
			(m.getIsExpense().equals("Y") ? tModelE : tModelI).addRow(new Object[] { "" + id, m.getIsLedger(),
					m.getGroupName(), b >= 0 ? amount : "", b < 0 ? amount : "" });
		}
		// The shorter side gets blank rows until both counts match, so every joined row has both
		// halves.
		while (tModelE.getRowCount() != tModelI.getRowCount()) {
			(tModelE.getRowCount() < tModelI.getRowCount() ? tModelE : tModelI).addRow(new String[] { "", "", "", "", "" });
		}
		// Joined row i holds expense row i in columns 0-4 and income row i in columns 5-9.
		for (int i = 0; i < tModelE.getRowCount(); i++) {
			Object[] row = new Object[10];
			for (int c = 0; c < 5; c++) {
				row[c] = tModelE.getValueAt(i, c);
				row[c + 5] = tModelI.getValueAt(i, c);
			}
			tModelF.addRow(row);
		}
	}

	/**
	 * The summary model uses the eight Table_Columns headings.
	 */
	JTable table = new JTable(new DefaultTableModel(Table_Columns.COLUMNS, 0));
	DefaultTableModel tModelE = new DefaultTableModel(0, 5), tModelI = new DefaultTableModel(0, 5),
			tModelF = new DefaultTableModel(0, 10);
	JTable tblE = new JTable(tModelE), tblI = new JTable(tModelI), tblF = new JTable(tModelF);
	JTabbedPane tabs = new JTabbedPane();
	JXDatePicker pkrFrom = new JXDatePicker(), pkrTo = new JXDatePicker();
	JButton btnLoad = new JButton("Load"), btnPrint = new JButton("Print");
	JLabel L_GrossPL = new JLabel(), L_NetPL = new JLabel(), L_GrossVal = new JLabel(), L_NetVal = new JLabel();
	PL_UIUtils uiUtils = new PL_UIUtils(this);
	PLDetail_Table detail = new PLDetail_Table(this, tblE, tblI, tblF);
}

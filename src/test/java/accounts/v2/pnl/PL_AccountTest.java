/*
 * Drives the profit and loss window end to end against an in-memory database. It fills groups,
 * ledgers and transactions once, then clicks Load for a date range. It checks the summary text and
 * label colours, the joined detail table, the frames opened by Enter, and the printed report page.
 * Helpers read tables back as pipe-separated lines so that whole blocks compare in one assertion.
 */
package accounts.v2.pnl;

import static org.junit.Assert.assertEquals;

import accounts.db.DB;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import printPreview.Print_JTable;

public class PL_AccountTest {

	@BeforeClass
	public static void fillDatabase() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive across the separate connection
		// DB.query opens for every call.
		System.setProperty("db.url", "jdbc:h2:mem:pl;DB_CLOSE_DELAY=-1");
		String[] natures = { "STOCK", "PURCHASE", "SALES", "DIRECT_EXP", "DIRECT_INC", "INDIRECT_EXP", "INDIRECT_INC", "ASSETS" };
		// Each nature gets group id i + 1 named after it, and one ledger with id 10, 20 and so on
		// up to 80 named in lower case.
		for (int i = 0; i < 8; i++) {
			DB.query("INSERT INTO acc_group VALUES (?, ?, ?)", i + 1, natures[i], natures[i]);
			DB.query("INSERT INTO ledger VALUES (?, ?, ?)", i * 10 + 10, natures[i].toLowerCase(), i + 1);
		}
		// A second indirect-income ledger with no transactions checks that ledgers with a zero
		// balance still appear.
		DB.query("INSERT INTO ledger VALUES (?, ?, ?)", 71, "discount", 7);
		// Rows are ledger, date, debit and credit; the first stock entry falls before the first
		// range and so counts only as its opening stock.
		Object[][] trs = { { 10, "2026-03-31", 100, 0 }, { 10, "2026-04-30", 50, 0 }, { 20, "2026-04-01", 400, 0 },
				{ 30, "2026-04-15", 0, 1000 }, { 40, "2026-04-10", 30, 0 }, { 50, "2026-04-10", 0, 20 },
				{ 60, "2026-04-20", 800, 0 }, { 70, "2026-04-20", 0, 10 }, { 80, "2026-04-15", 1000, 0 },
				{ 30, "2026-05-01", 0, 5 }, { 20, "2026-05-10", 300, 0 }, { 50, "2026-05-15", 0, 500 } };
		for (Object[] t : trs) {
			// The narration is the date prefixed with tr, which the statement check below matches.
			DB.query("INSERT INTO ledger_tr VALUES (DEFAULT, ?, ?, ?, ?, ?)", t[0], t[1], "tr " + t[1], t[2], t[3]);
		}
	}

	@Test
	public void summaryShowsProfitAndLossSides() throws Exception {
		// In this range, sales of 1000, purchases of 400 and stock moving from 100 to 150 give the
		// gross line, and indirect expense of 800 turns the result into a net loss.
		PL_Account f = load("2026-04-01", "2026-04-30");
		assertEquals("TO|OPENING STOCK||100.00|BY|SALES A/C||1000.00\nTO|PURCHASE A/C||400.00|BY|CLOSING STOCK||150.00\n"
				+ "|GROSS PROFIT||650.00||||\n|||||||\n|||||GROSS PROFIT B/F||650.00\n"
				+ "TO|DIRECT EXPENSES||30.00|BY|DIRECT INCOMES||20.00\nTO|INDIRECT EXPENSES||800.00|BY|INDIRECT INCOMES||10.00\n"
				+ "|||||NET LOSS||150.00\n", text(f.table, 0, 8));
		// The hex after each label text is its foreground colour, so the profit and loss colours
		// are checked too.
		assertEquals("Gross Profit 6666 650.00 6666 Net Loss ff0000 150.00 ff0000 ", labels(f));

		f = load("2026-05-01", "2026-05-31");
		// In the second range: 5 sales + 150 closing - 150 opening - 300 purchases = -295, a gross
		// loss.
		assertEquals("|||||GROSS LOSS||295.00\n|||||||\n|GROSS LOSS B/F||295.00||||\n", text(f.table, 2, 5));
		// Direct income of 500 lifts -295 to a net profit of 205.
		assertEquals("|NET PROFIT||205.00||||\n", text(f.table, 7, 8));
		assertEquals("Gross Loss ff0000 295.00 ff0000 Net Profit 6666 205.00 6666 ", labels(f));
	}

	@Test
	public void detailDrillsDownToLedgerAndGroup() throws Exception {
		PL_Account f = load("2026-04-01", "2026-04-30");
		// A second click on top of the one in load checks that reloading does not stack rows.
		SwingUtilities.invokeAndWait(() -> f.btnLoad.doClick());
		assertEquals("2|N|PURCHASE|400.00||3|N|SALES||1000.00\n20|Y|purchase|400.00||30|Y|sales||1000.00\n",
				text(f.tblF, 0, 2));
		// Exactly one line from row 6 on means seven joined rows; the last holds only the
		// zero-balance ledger, with a blank expense half.
		assertEquals("|||||71|Y|discount|0.00|\n", text(f.tblF, 6, f.tblF.getRowCount()));

		// Row 1, column 2 is the purchase ledger in the expense half, so Enter opens that ledger's
		// statement.
		assertEquals("Ledger_Statement purchase\n2026-04-01|tr 2026-04-01|400.00|0.00\n", enter(f, 1, 2));
		// Column 7 lies in the income half, so row 0 there is the SALES group; its credit balance
		// leaves DEBIT null.
		assertEquals("Ledger_View_All SALES\nsales|null|1000.00\n", enter(f, 0, 7));
	}

	@Test
	public void printPreviewsEveryDetailRow() throws Exception {
		PL_Account f = load("2026-04-01", "2026-04-30");
		SwingUtilities.invokeAndWait(() -> f.btnPrint.doClick());
		// The filled report is read by reflection from the preview frame's print field.
		var print = Print_JTable.class.getDeclaredField("print");
		print.setAccessible(true);
		String s = "";
		for (JRPrintElement e : ((JasperPrint) print.get(f.getDesktopPane().getAllFrames()[0])).getPages().get(0).getElements()) {
			s += ((JRPrintText) e).getFullText() + "|";
		}
		// Expected: the title with the picker dates, the headings, then name, debit and credit
		// from both halves of each of the seven detail rows.
		String rows = "PL ACCOUNT   01-04-2026 to 30-04-2026|PARTICULARS|DEBIT|CREDIT|PARTICULARS|DEBIT|CREDIT|";
		for (int r = 0; r < 7; r++) {
			for (int c : new int[] { 2, 3, 4, 7, 8, 9 }) {
				rows += f.tblF.getValueAt(r, c) + "|";
			}
		}
		assertEquals(rows, s);
	}

	static PL_Account load(String from, String to) throws Exception {
		PL_Account f = new PL_Account();
		// The window is put on a desktop so the frames it opens can be found through
		// getDesktopPane.
		new JDesktopPane().add(f);
		f.pkrFrom.setDate(date(from));
		f.pkrTo.setDate(date(to));
		SwingUtilities.invokeAndWait(() -> f.btnLoad.doClick());
		// Polls until the net label has text, since the summary may finish after the click
		// returns; the empty invokeAndWait afterwards flushes updates already queued on the event
		// thread.
		while (f.L_NetVal.getText().isEmpty()) {
			Thread.sleep(20);
		}
		SwingUtilities.invokeAndWait(() -> {
		});
		return f;
	}

	static String enter(PL_Account f, int row, int col) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The cell is selected first, then the Enter action is looked up through the table's
			// ancestor input map and run directly, because nothing has keyboard focus in the test.
			f.tblF.changeSelection(row, col, false, false);
			f.tblF.getActionMap().get(f.tblF.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
					.get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0))).actionPerformed(null);
		});
		var w = f.getDesktopPane().getAllFrames()[0];
		// The opened frame's first content component is taken as a scroll pane whose view is the
		// table.
		JTable t = (JTable) ((JScrollPane) w.getContentPane().getComponent(0)).getViewport().getView();
		return w.getClass().getSimpleName() + " " + w.getTitle() + "\n" + text(t, 0, t.getRowCount());
	}

	static String text(JTable t, int from, int to) {
		String s = "";
		for (int r = from; r < to; r++) {
			for (int c = 0; c < t.getColumnCount(); c++) {
				// Cells are joined with |, and null cells print as null.
				s += (c > 0 ? "|" : "") + t.getValueAt(r, c);
			}
			s += "\n";
		}
		return s;
	}

	static String labels(PL_Account f) {
		String s = "";
		for (JLabel l : new JLabel[] { f.L_GrossPL, f.L_GrossVal, f.L_NetPL, f.L_NetVal }) {
			// Masking keeps only the RGB bits, so alpha never shows in the hex.
			s += l.getText() + " " + Integer.toHexString(l.getForeground().getRGB() & 0xffffff) + " ";
		}
		return s;
	}

	static Date date(String d) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(d);
	}
}

/*
 * Starts the application on the Swing event thread, with one desktop frame holding the profit and
 * loss window; closing the main frame exits the JVM.
 */
package app;

import accounts.v2.pnl.PL_Account;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Main {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame f = new JFrame("Accounts");
			JDesktopPane desktop = new JDesktopPane();
			f.setContentPane(desktop);
			PL_Account pl = new PL_Account();
			desktop.add(pl);
			pl.setVisible(true);
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.setSize(1000, 700);
			f.setVisible(true);
		});
	}
}

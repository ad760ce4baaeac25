/*
 * Binds the Enter key on one table to a given action.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class TableKeysAction {

	public TableKeysAction(JTable t) {
		table = t;
	}

	public void setENTER(Runnable action) {
		// This map fires while the table or any child, such as a cell editor, has focus, and the
		// new entry replaces the table's own Enter binding in it.
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ENTER");
		table.getActionMap().put("ENTER", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				action.run();
			}
		});
	}

	JTable table;
}

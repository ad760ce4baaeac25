/*
 * Opens another internal frame on the same desktop as a given one, 30 pixels right and down from
 * it, and selects it.
 */
package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

public class WindowOpener {

	public WindowOpener(JInternalFrame f) {
		frame = f;
	}

	public void OpenDown(JInternalFrame f) {
		frame.getDesktopPane().add(f);
		f.setLocation(frame.getX() + 30, frame.getY() + 30);
		f.setVisible(true);
		try {
			// A vetoed selection is ignored, and the frame stays open and visible.
			f.setSelected(true);
		} catch (PropertyVetoException e) {
		}
	}

	JInternalFrame frame;
}

/*
 * Fills a compiled Jasper report from a Swing table's model and shows the result in a report
 * viewer inside an internal frame.
 */
package printPreview;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.swing.JRViewer;

public class Print_JTable extends JInternalFrame {

	public Print_JTable(String title, String jasperFile, Map<String, String> params, JTable table) {
		super(title, true, true, true, true);
		try {
			// The String map is copied into the Object-valued map the fill call takes, and the
			// table model's rows become the report's data rows.
			print = JasperFillManager.fillReport(jasperFile, new HashMap<String, Object>(params),
					new JRTableModelDataSource(table.getModel()));
		} catch (JRException e) {
			// Report failures are rethrown unchecked, so the frame is never built without a print.
			throw new RuntimeException(e);
		}
		add(new JRViewer(print));
		setSize(800, 600);
	}

	/**
	 * The filled print stays in a field after construction, so it is still reachable once the
	 * viewer shows it.
	 */
	JasperPrint print;
}

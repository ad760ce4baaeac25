/*
 * Formats a picker's date as day, month and four-digit year joined by dashes.
 */
package uistyle.dtPiker;

import java.text.SimpleDateFormat;

import org.jdesktop.swingx.JXDatePicker;

public class DatePkrs {

	public static String getStrDate(JXDatePicker p) {
		return new SimpleDateFormat("dd-MM-yyyy").format(p.getDate());
	}
}

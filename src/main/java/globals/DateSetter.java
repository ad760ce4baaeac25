/*
 * Turns a date picker's date into the first or last millisecond of that day in the system time
 * zone.
 */
package globals;

import java.time.ZoneId;

import org.jdesktop.swingx.JXDatePicker;

public class DateSetter {

	public long getFirstMillisOfDay(JXDatePicker p) {
		return startOfDay(p, 0);
	}

	public long getLastMillisOfDay(JXDatePicker p) {
		// Taking one millisecond before the next day's start keeps the result right on days longer
		// or shorter than 24 hours.
		return startOfDay(p, 1) - 1;
	}

	private long startOfDay(JXDatePicker p, int plusDays) {
		ZoneId z = ZoneId.systemDefault();
		return p.getDate().toInstant().atZone(z).toLocalDate().plusDays(plusDays).atStartOfDay(z).toInstant().toEpochMilli();
	}
}

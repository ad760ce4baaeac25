/*
 * Gives the start of the current April-to-March financial year in epoch millis.
 */
package app.utils.xtra;

import java.time.LocalDate;
import java.time.ZoneId;

public class DateTimes {

	// The financial year starts on 1 April: three months back falls in its first calendar year.
	public long getFirstMillisOfFY() {
		// In February, going back three months lands in November of the year before, so the start
		// is 1 April of that year; in May it is 1 April of the same year.
		LocalDate start = LocalDate.now().minusMonths(3).withMonth(4).withDayOfMonth(1);
		return start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}

/*
 * Formats a number with exactly two decimals, e.g. 650 as 650.00.
 */
package app.utils.xtra;

import java.text.DecimalFormat;

public class Decimals {

	public static String get2(double d) {
		return new DecimalFormat("0.00").format(d);
	}
}

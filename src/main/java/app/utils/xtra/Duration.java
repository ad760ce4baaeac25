/*
 * Holds one application-wide date range in epoch millis as static state; it reads 0 to 0 until
 * set.
 */
package app.utils.xtra;

public class Duration {

	public static void setAppDuration(long f, long t) {
		from = f;
		to = t;
	}

	public static long getFrom() {
		return from;
	}

	public static long getTo() {
		return to;
	}

	static long from, to;
}

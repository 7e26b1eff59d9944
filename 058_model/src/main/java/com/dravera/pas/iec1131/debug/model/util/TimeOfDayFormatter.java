/*
 * Splits microseconds since midnight into hours, minutes and seconds with a fraction. It formats
 * them as TOD text, with milliseconds rounded from that fraction.
 */
package com.dravera.pas.iec1131.debug.model.util;

import java.math.BigInteger;

/**
 * Writes a TIME_OF_DAY value (microseconds since midnight, as the controller gives it) as
 * TOD#hh:mm:ss.mmm and splits it into its parts.
 */
public final class TimeOfDayFormatter {

	private static final BigInteger MICROSECS_PER_SEC = BigInteger.valueOf(1000L * 1000L);

	private TimeOfDayFormatter() {
	}

	/**
	 * @return seconds (with their fraction), minutes and hours, in this order
	 */
	public static double[] breakdown(BigInteger microseconds) {
		BigInteger[] secsAndMicros = microseconds.divideAndRemainder(MICROSECS_PER_SEC);
		long secs = secsAndMicros[0].longValue();
		double seconds = (secs % 60) + secsAndMicros[1].doubleValue() / MICROSECS_PER_SEC.doubleValue();
		long minutes = (secs / 60) % 60;
		long hours = secs / 3600;
		return new double[] { seconds, minutes, hours };
	}

	public static String getFormattedString(BigInteger microseconds) {
		double[] parts = breakdown(microseconds);
		// Example: 3723456789 µs gives 3723 s plus 0.456789 s, which is written as 01:02:03 with
		// millis rounded to 457.
		long millis = Math.round((parts[0] - Math.floor(parts[0])) * 1000);
		long secs = (long) Math.floor(parts[0]);
		// A fraction of .9995 or more rounds up to 1000 ms, so it is carried into the seconds.
		if (millis == 1000) {
			millis = 0;
			secs++;
		}
		return String.format("TOD#%02d:%02d:%02d.%03d", (long) parts[2], (long) parts[1], secs, millis); //$NON-NLS-1$
	}
}

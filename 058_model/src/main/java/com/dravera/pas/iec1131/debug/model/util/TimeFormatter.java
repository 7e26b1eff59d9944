/*
 * Turns TIME values in microseconds into IEC duration text or into a map of unit counts. Both
 * methods walk one table of unit sizes in milliseconds, largest first, using division and
 * remainder.
 */
package com.dravera.pas.iec1131.debug.model.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes a TIME value (microseconds, as the controller gives it) as an IEC 61131-3 duration,
 * e.g. T#1d2h3m4s5ms; parts that are zero are left out, zero is T#0ms.
 */
public final class TimeFormatter {

	private static final BigInteger MICROSECS_PER_MSEC = BigInteger.valueOf(1000L);

	/**
	 * Index-aligned with UNITS and KEYS: day, hour, minute, second and millisecond.
	 */
	private static final long[] UNIT_MSECS = { 24L * 60 * 60 * 1000, 60L * 60 * 1000, 60L * 1000, 1000L, 1L };

	private static final String[] UNITS = { "d", "h", "m", "s", "ms" }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$

	/** The largest TIME value (2^31 - 1 milliseconds), in microseconds. */
	public static final BigInteger MAX_POSITIVE_VALUE = BigInteger.valueOf(Integer.MAX_VALUE).multiply(MICROSECS_PER_MSEC);

	private static final String[] KEYS = { "D", "H", "M", "S", "MS" }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$

	private TimeFormatter() {
	}

	/**
	 * @return the days (D), hours (H), minutes (M), seconds (S) and milliseconds (MS, with their
	 *         fraction) of a positive TIME value in microseconds
	 */
	public static Map<String, BigDecimal> getTimeBreakdown(BigInteger microseconds) {
		Map<String, BigDecimal> fields = new LinkedHashMap<String, BigDecimal>();
		// Dividing by exactly 1000 always terminates, so the unscaled BigDecimal divide keeps the
		// leftover microseconds as a fraction of a millisecond.
		BigDecimal msecs = new BigDecimal(microseconds).divide(new BigDecimal(MICROSECS_PER_MSEC));
		for (int i = 0; i < KEYS.length - 1; i++) {
			BigDecimal[] countAndRest = msecs.divideAndRemainder(BigDecimal.valueOf(UNIT_MSECS[i]));
			fields.put(KEYS[i], countAndRest[0]);
			msecs = countAndRest[1];
		}
		// The last key, MS, keeps whatever remains after the seconds, including the fraction.
		fields.put(KEYS[KEYS.length - 1], msecs);
		return fields;
	}

	public static String getFormattedString(BigInteger microseconds) {
		StringBuilder result = new StringBuilder("T#"); //$NON-NLS-1$
		if (microseconds.signum() < 0) {
			result.append('-');
		}
		// The integer divide drops microseconds below one millisecond. Example: 90061001500 µs
		// gives 90061001 ms, which the loop splits into 1d, 1h, 1m, 1s and 1ms, giving
		// T#1d1h1m1s1ms.
		long msecs = microseconds.abs().divide(MICROSECS_PER_MSEC).longValue();
		if (msecs == 0) {
			return result.append("0ms").toString(); //$NON-NLS-1$
		}
		for (int i = 0; i < UNITS.length; i++) {
			long count = msecs / UNIT_MSECS[i];
			msecs %= UNIT_MSECS[i];
			if (count > 0) {
				result.append(count).append(UNITS[i]);
			}
		}
		return result.toString();
	}
}

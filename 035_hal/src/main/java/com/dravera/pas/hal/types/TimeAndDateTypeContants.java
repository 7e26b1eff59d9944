/*
 * Multiplication factors between time units, as BigInteger. Example: 2 s is 2 × 1000 ms, which is
 * 2000 ms, and 2000 × 1000 µs, which is 2,000,000 µs.
 */
package com.dravera.pas.hal.types;

import java.math.BigInteger;

/**
 * Factors between the units of time literals.
 */
public final class TimeAndDateTypeContants {
	public static final BigInteger MICROSECS_PER_MSEC = BigInteger.valueOf(1000L);
	public static final BigInteger MSECS_PER_SEC = BigInteger.valueOf(1000L);

	private TimeAndDateTypeContants() {
	}
}

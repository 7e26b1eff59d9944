package com.dravera.pas.motion.safetycard.common.logic.units.calculators;

import java.math.BigInteger;

/**
 * Calculates revolutions to increments based on {@link BigInteger}.
 */
public class RevolutionsToIncrementsCalculator {

	/** Factor to calculate to increments. */
	public static final BigInteger FACTOR = new BigInteger("4096");
	
	/**
	 * Calculates a revolutions value into increments.
	 * @param revolutions The revolution values to calculate into increments. May be {@code null}.
	 * @return The increments value. {@code 0} if revolutions value is {@code null}.
	 */
	public static BigInteger calculate(BigInteger revolutions) {
		// A null input yields zero increments rather than an exception.
		BigInteger increments = BigInteger.ZERO;
		if(revolutions != null) {
			// One revolution equals 4096 increments, so 3 revolutions give 12288.
			increments = revolutions.multiply(FACTOR);
		}
		return increments;
	}
}

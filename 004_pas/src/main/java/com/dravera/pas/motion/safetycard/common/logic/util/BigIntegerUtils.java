package com.dravera.pas.motion.safetycard.common.logic.util;

import java.math.BigInteger;

/**
 * Utility class to perform comparison operations on BigInteger type
 *
 */
public class BigIntegerUtils {

	/**
	 * Check if a BigInteger is greater than the other
	 * 
	 * @return true, if left hand side value is greater than right hand side value
	 */
	public static boolean isGreaterThan(BigInteger leftHandSideValue, BigInteger rightHandSideValue) {
		boolean isGreaterThan = false;
		// compareTo only guarantees the sign of its result, so this relies on BigInteger returning
		// exactly 1; a null argument throws NullPointerException.
		isGreaterThan = leftHandSideValue.compareTo(rightHandSideValue) == 1;
		return isGreaterThan;
	}

	/**
	 * Check if a BigInteger is lesser than the other
	 * 
	 * @return true, if left hand side value is less than right hand side value
	 */
	public static boolean isLessThan(BigInteger leftHandSideValue, BigInteger rightHandSideValue) {
		boolean isLessThan = false;
		// Relies on BigInteger.compareTo returning exactly -1 for the smaller value.
		isLessThan = leftHandSideValue.compareTo(rightHandSideValue) == -1;
		return isLessThan;
	}

	/**
	 * Compare two BigIntegers
	 * 
	 * @return true, if left hand side value equals right hand side value
	 */
	public static boolean isEqualTo(BigInteger leftHandSideValue, BigInteger rightHandSideValue) {
		boolean isEqualTo = false;
		// Compares by numeric value, like compareTo, rather than by calling equals.
		isEqualTo = leftHandSideValue.compareTo(rightHandSideValue) == 0;
		return isEqualTo;
	}

}

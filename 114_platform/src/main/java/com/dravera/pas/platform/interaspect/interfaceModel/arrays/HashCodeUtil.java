/*
 * Offers one static step that folds a field into a hash code; the class cannot be instantiated.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

/**
 * Builds hash codes of the array wrappers step by step from their fields.
 * <p>
 * Start from a seed (any non-zero value) and fold in one field after another:
 * <pre>
 * int result = 23;
 * result = HashCodeUtil.hash(result, fieldA);
 * result = HashCodeUtil.hash(result, fieldB);
 * </pre>
 */
public final class HashCodeUtil {

	/**
	 * An odd prime, so that fields folded in a different order give a different result.
	 */
	private static final int ODD_PRIME_NUMBER = 37;

	private HashCodeUtil() {
	}

	/**
	 * Folds an int field into the hash built so far.
	 * 
	 * @param aSeed the hash built so far
	 * @param aInt the field value
	 * @return the new hash; int overflow wraps, as intended for hash codes
	 */
	public static int hash(int aSeed, int aInt) {
		// Example: seed 23 and field 5 give 37*23+5 = 856, and folding in 7 next gives 37*856+7 =
		// 31679.
		return ODD_PRIME_NUMBER * aSeed + aInt;
	}
}

package com.dravera.ssp.compiler.frontend.tools;

import java.lang.reflect.Array;

/**
 * Collected methods which allow easy implementation of <code>hashCode</code>.
 * 
 * <P>
 * Example use case:
 * 
 * <PRE>
 * public int hashCode(){
 *   int result = HashCodeUtil.SEED;
 *   //collect the contributions of various fields
 *   result = HashCodeUtil.hash(result, fPrimitive);
 *   result = HashCodeUtil.hash(result, fObject);
 *   result = HashCodeUtil.hash(result, fArray);
 *   return result;
 * }
 * </PRE>
 */
public final class HashCodeUtil {
	/**
	 * An initial value for a <code>hashCode</code>, to which is added contributions from fields.
	 */
	public static final int SEED = 23;

	/** booleans. */
	public static int hash(int aSeed, boolean aBoolean) {
		// Each step computes 37 * seed + value, so the result depends on the order in which fields
		// are hashed. Int overflow wraps silently, as intended for hash codes.
		return firstTerm(aSeed) + (aBoolean ? 1 : 0);
	}

	/** chars. */
	public static int hash(int aSeed, char aChar) {
		return firstTerm(aSeed) + aChar;
	}

	/** ints. */
	public static int hash(int aSeed, int aInt) {
		return firstTerm(aSeed) + aInt;
	}

	/** longs. */
	public static int hash(int aSeed, long aLong) {
		// Folds the high 32 bits into the low 32, matching Long.hashCode.
		return firstTerm(aSeed) + (int) (aLong ^ (aLong >>> 32));
	}

	/** floats. */
	public static int hash(int aSeed, float aFloat) {
		// Hashes the bit pattern, so 0.0f and -0.0f hash differently while every NaN with the same
		// bits hashes the same.
		return hash(aSeed, Float.floatToIntBits(aFloat));
	}

	/** doubles. */
	public static int hash(int aSeed, double aDouble) {
		return hash(aSeed, Double.doubleToLongBits(aDouble));
	}

	/**
	 * <tt>aObject</tt> is a possibly-null object field, and possibly an array.
	 *
	 * If <tt>aObject</tt> is an array, then each element may be a primitive or a possibly-null object.
	 */
	public static int hash(int aSeed, Object aObject) {
		int result = aSeed;
		if (aObject == null) {
			// Null contributes 0, so a null field and an int field of 0 give the same hash.
			result = hash(result, 0);
		}
		else if (!isArray2(aObject)) {
			result = hash(result, aObject.hashCode());
		}
		else {
			// Arrays are hashed element by element, so nested arrays are walked recursively; an
			// empty array leaves the seed unchanged.
			int length = Array.getLength(aObject);
			for (int idx = 0; idx < length; ++idx) {
				Object item = Array.get(aObject, idx);
				// recursive call!
				result = hash(result, item);
			}
		}
		return result;
	}

	/**
	 * Multiplies the seed by an odd prime.
	 */
	private static int firstTerm(int aSeed) {
		return 37 * aSeed;
	}

	/**
	 * Returns true if the given Object is an array.
	 */
	private static boolean isArray2(Object aObject) {
		return aObject.getClass().isArray();
	}
}

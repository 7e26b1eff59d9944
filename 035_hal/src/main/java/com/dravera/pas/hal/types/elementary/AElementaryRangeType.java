/*
 * Adds exact inclusive bounds and a bit width to a built-in type, so literal values can be checked
 * against a range. BigInteger holds bounds beyond the long range.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.types.AType;

import java.math.BigInteger;

/**
 * Base for the integer and bit string types; bounds are inclusive and exact.
 */
public abstract class AElementaryRangeType extends AType {
	public abstract BigInteger getLowerBound();
	public abstract BigInteger getUpperBound();
	/**
	 * The number of bits a value of the type takes.
	 */
	public abstract int getSizeInBits();
}

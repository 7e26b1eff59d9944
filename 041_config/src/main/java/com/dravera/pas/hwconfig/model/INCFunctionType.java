// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The INCFunctionType values of the hardware configuration model.
 */
public enum INCFunctionType implements Enumerator {
	/**
	 * Each constant passes the same text as both name and literal, so get(String) and getByName
	 * find it by one string, while get(int) matches only the number given first.
	 */
	NO_FUNCTION(0, "NO_FUNCTION", "NO_FUNCTION"),
	EXT_LATCH_FUNCTION(1, "EXT_LATCH_FUNCTION", "EXT_LATCH_FUNCTION"),
	PERIOD_MEASURING(2, "PERIOD_MEASURING", "PERIOD_MEASURING");

	/**
	 * These int constants repeat the constructor numbers by hand, so a new constant needs both its
	 * constructor number and a matching constant here, or switches on the ints disagree with
	 * getValue().
	 */
	public static final int NO_FUNCTION_VALUE = 0;
	public static final int EXT_LATCH_FUNCTION_VALUE = 1;
	public static final int PERIOD_MEASURING_VALUE = 2;

	/**
	 * All three lookups walk this array in declaration order and return the first match; with
	 * three entries a miss costs three comparisons and ends in null.
	 */
	private static final INCFunctionType[] VALUES_ARRAY = new INCFunctionType[] { NO_FUNCTION, EXT_LATCH_FUNCTION, PERIOD_MEASURING };

	public static final List<INCFunctionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static INCFunctionType get(String literal) {
		for (INCFunctionType result : VALUES_ARRAY) {
			// The argument is passed to equals rather than called on, so a null literal matches
			// nothing and returns null instead of throwing; "PERIOD_MEASURING" matches on the
			// third entry.
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static INCFunctionType getByName(String name) {
		for (INCFunctionType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static INCFunctionType get(int value) {
		for (INCFunctionType result : VALUES_ARRAY) {
			// get(5), or any number outside 0 to 2, falls through the loop and yields null, which
			// callers must check.
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private INCFunctionType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		// toString returns the literal rather than the constant's Java name, and get(String)
		// compares against it; here both texts are equal.
		return literal;
	}
}

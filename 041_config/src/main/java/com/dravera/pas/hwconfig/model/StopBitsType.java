// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The StopBitsType values of the hardware configuration model.
 */
public enum StopBitsType implements Enumerator {
	/**
	 * The stored number is not the count in the name: ONE holds 0 and TWO holds 1.
	 */
	ONE(0, "ONE", "ONE"),
	TWO(1, "TWO", "TWO");

	/**
	 * These are compile-time constants equal to the numbers above, so they can appear as case
	 * labels in a switch on getValue().
	 */
	public static final int ONE_VALUE = 0;
	public static final int TWO_VALUE = 1;

	private static final StopBitsType[] VALUES_ARRAY = new StopBitsType[] { ONE, TWO };

	public static final List<StopBitsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static StopBitsType get(String literal) {
		// Matches either the literal or the name, and those are identical here, so get("TWO") and
		// getByName("TWO") both return TWO. Unknown text returns null.
		for (StopBitsType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static StopBitsType getByName(String name) {
		for (StopBitsType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static StopBitsType get(int value) {
		// get(2) matches neither entry and returns null rather than throwing, so a stored number
		// must be checked before use.
		for (StopBitsType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private StopBitsType(int value, String name, String literal) {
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
		return literal;
	}
}

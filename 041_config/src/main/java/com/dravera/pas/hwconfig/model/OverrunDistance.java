// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The OverrunDistance values of the hardware configuration model.
 */
public enum OverrunDistance implements Enumerator {
	/**
	 * SHORT is 0 and LONG is 1; get(int) matches these numbers, and the repeated text serves as
	 * both name and literal.
	 */
	SHORT(0, "SHORT", "SHORT"),
	LONG(1, "LONG", "LONG");

	/**
	 * These two ints must stay equal to the constructor numbers, which they repeat by hand.
	 */
	public static final int SHORT_VALUE = 0;
	public static final int LONG_VALUE = 1;

	/**
	 * All lookups scan this two-entry array in order and return the first hit or null.
	 */
	private static final OverrunDistance[] VALUES_ARRAY = new OverrunDistance[] { SHORT, LONG };

	public static final List<OverrunDistance> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static OverrunDistance get(String literal) {
		for (OverrunDistance result : VALUES_ARRAY) {
			// A null argument fails both equals tests and returns null; "LONG" matches on the
			// second entry.
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static OverrunDistance getByName(String name) {
		for (OverrunDistance result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static OverrunDistance get(int value) {
		for (OverrunDistance result : VALUES_ARRAY) {
			// Any number other than 0 or 1 runs past both entries and yields null.
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private OverrunDistance(int value, String name, String literal) {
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
		// toString returns the literal, the text get(String) checks first.
		return literal;
	}
}

// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The DuplexType values of the hardware configuration model.
 */
public enum DuplexType implements Enumerator {
	/**
	 * Two duplex modes numbered 0 and 1; name and literal are the same text.
	 */
	FULL_DUPLEX(0, "FULL_DUPLEX", "FULL_DUPLEX"),
	HALF_DUPLEX(1, "HALF_DUPLEX", "HALF_DUPLEX");

	/**
	 * Int copies of the numbers for switch labels.
	 */
	public static final int FULL_DUPLEX_VALUE = 0;
	public static final int HALF_DUPLEX_VALUE = 1;

	/**
	 * Private backing array in number order; VALUES exposes it read-only.
	 */
	private static final DuplexType[] VALUES_ARRAY = new DuplexType[] { FULL_DUPLEX, HALF_DUPLEX };

	public static final List<DuplexType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static DuplexType get(String literal) {
		// Tries toString, the literal, then the name; "HALF_DUPLEX" gives HALF_DUPLEX, while null
		// or other text gives null.
		for (DuplexType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static DuplexType getByName(String name) {
		// Name only, case-sensitive; getByName("FULL_DUPLEX") gives FULL_DUPLEX.
		for (DuplexType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static DuplexType get(int value) {
		// get(1) gives HALF_DUPLEX; numbers other than 0 and 1 give null.
		for (DuplexType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DuplexType(int value, String name, String literal) {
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

	/**
	 * Returns the literal, which get(String) compares.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

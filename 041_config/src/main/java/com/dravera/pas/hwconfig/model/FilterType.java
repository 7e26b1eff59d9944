// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The FilterType values of the hardware configuration model.
 */
public enum FilterType implements Enumerator {
	/**
	 * Each constant passes the same text as name and literal, so get(String) and getByName accept
	 * the same strings; the numbers 0 to 3 follow declaration order.
	 */
	OFF(0, "OFF", "OFF"),
	LOW(1, "LOW", "LOW"),
	MEDIUM(2, "MEDIUM", "MEDIUM"),
	HIGH(3, "HIGH", "HIGH");

	/**
	 * These compile-time constants equal the numbers given to the constants above, so they can
	 * serve as case labels in a switch on getValue().
	 */
	public static final int OFF_VALUE = 0;
	public static final int LOW_VALUE = 1;
	public static final int MEDIUM_VALUE = 2;
	public static final int HIGH_VALUE = 3;

	private static final FilterType[] VALUES_ARRAY = new FilterType[] { OFF, LOW, MEDIUM, HIGH };

	/**
	 * The read-only wrapper over the array-backed list makes every mutator throw
	 * UnsupportedOperationException, so callers cannot reorder or replace the shared values.
	 */
	public static final List<FilterType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static FilterType get(String literal) {
		// Scans in declaration order and tests the literal before the name. Matching is
		// case-sensitive: get("HIGH") gives HIGH, while get("high") gives null. A null argument
		// matches nothing, because equals(null) is false.
		for (FilterType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static FilterType getByName(String name) {
		for (FilterType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static FilterType get(int value) {
		// This is a linear scan over the four values. For example, get(2) gives MEDIUM, while
		// get(4) or get(-1) gives null, so callers must check the result.
		for (FilterType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private FilterType(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) accepts, so get(x.toString()) gives back x for every
	 * constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ThermoFilterType values of the hardware configuration model.
 */
public enum ThermoFilterType implements Enumerator {
	/**
	 * OFF, LOW and HIGH are numbered 0, 1 and 2 in declaration order, and each uses the same text
	 * as name and literal.
	 */
	OFF(0, "OFF", "OFF"),
	LOW(1, "LOW", "LOW"),
	HIGH(2, "HIGH", "HIGH");

	public static final int OFF_VALUE = 0;
	public static final int LOW_VALUE = 1;
	public static final int HIGH_VALUE = 2;

	private static final ThermoFilterType[] VALUES_ARRAY = new ThermoFilterType[] { OFF, LOW, HIGH };

	/**
	 * This is an unmodifiable view over VALUES_ARRAY in the same order. It is built once during
	 * class initialisation, after the constants and the array exist.
	 */
	public static final List<ThermoFilterType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ThermoFilterType get(String literal) {
		// The match on literal or name is exact and case-sensitive: get("LOW") returns LOW, but
		// get("low") returns null.
		for (ThermoFilterType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ThermoFilterType getByName(String name) {
		for (ThermoFilterType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ThermoFilterType get(int value) {
		// A linear scan by number: get(2) yields HIGH, and a number outside 0 to 2 yields null.
		for (ThermoFilterType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	/**
	 * The constructor is private and called only by the three declarations above, so no other
	 * filter values can exist.
	 */
	private ThermoFilterType(int value, String name, String literal) {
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

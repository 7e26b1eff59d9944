// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ThermoConnectionType values of the hardware configuration model.
 */
public enum ThermoConnectionType implements Enumerator {
	/**
	 * The stored number is not the wire count in the name: TWO_WIRE holds 0, THREE_WIRE holds 1
	 * and FOUR_WIRE holds 2.
	 */
	TWO_WIRE(0, "TWO_WIRE", "TWO_WIRE"),
	THREE_WIRE(1, "THREE_WIRE", "THREE_WIRE"),
	FOUR_WIRE(2, "FOUR_WIRE", "FOUR_WIRE");

	/**
	 * These are compile-time copies of those numbers for switch case labels over getValue(), and
	 * they must match the constructor arguments.
	 */
	public static final int TWO_WIRE_VALUE = 0;
	public static final int THREE_WIRE_VALUE = 1;
	public static final int FOUR_WIRE_VALUE = 2;

	/**
	 * Array order equals number order, so each constant's index here is its getValue().
	 */
	private static final ThermoConnectionType[] VALUES_ARRAY = new ThermoConnectionType[] { TWO_WIRE, THREE_WIRE, FOUR_WIRE };

	public static final List<ThermoConnectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ThermoConnectionType get(String literal) {
		// Literal and name are equal here, so the second test only repeats the first. A miss on
		// both, or a null argument, returns null.
		for (ThermoConnectionType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ThermoConnectionType getByName(String name) {
		for (ThermoConnectionType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ThermoConnectionType get(int value) {
		// get(1) returns THREE_WIRE, while get(3) scans all three entries and returns null.
		for (ThermoConnectionType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ThermoConnectionType(int value, String name, String literal) {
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
	 * Returns the literal, which is the same text get(String) tests first.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

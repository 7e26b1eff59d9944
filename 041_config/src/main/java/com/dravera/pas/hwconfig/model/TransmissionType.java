// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The TransmissionType values of the hardware configuration model.
 */
public enum TransmissionType implements Enumerator {
	/**
	 * BINARY stores 0 and GRAY stores 1, the same as their index in VALUES_ARRAY.
	 */
	BINARY(0, "BINARY", "BINARY"),
	GRAY(1, "GRAY", "GRAY");

	/**
	 * These ints equal the constructor numbers and, as constant expressions, can label cases in a
	 * switch on getValue().
	 */
	public static final int BINARY_VALUE = 0;
	public static final int GRAY_VALUE = 1;

	private static final TransmissionType[] VALUES_ARRAY = new TransmissionType[] { BINARY, GRAY };

	public static final List<TransmissionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static TransmissionType get(String literal) {
		// Returns at the first constant whose literal or name equals the text exactly. A null
		// argument fails both equals tests, so the method returns null.
		for (TransmissionType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static TransmissionType getByName(String name) {
		for (TransmissionType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static TransmissionType get(int value) {
		// get(1) returns GRAY, while get(-1) or get(2) pass both entries and return null.
		for (TransmissionType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private TransmissionType(int value, String name, String literal) {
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
	 * Gives the literal, so printing a constant and passing that text to get(String) returns the
	 * same constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

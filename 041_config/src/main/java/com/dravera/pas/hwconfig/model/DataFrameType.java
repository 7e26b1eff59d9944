// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The DataFrameType values of the hardware configuration model.
 */
public enum DataFrameType implements Enumerator {
	/**
	 * Five frame formats numbered 0 to 4; the name and literal of each are the same text.
	 */
	DATA_8_NO_PARITY(0, "DATA_8_NO_PARITY", "DATA_8_NO_PARITY"),
	DATA_8_EVEN_PARITY(1, "DATA_8_EVEN_PARITY", "DATA_8_EVEN_PARITY"),
	DATA_8_ODD_PARITY(2, "DATA_8_ODD_PARITY", "DATA_8_ODD_PARITY"),
	DATA_7_EVEN_PARITY(3, "DATA_7_EVEN_PARITY", "DATA_7_EVEN_PARITY"),
	DATA_7_ODD_PARITY(4, "DATA_7_ODD_PARITY", "DATA_7_ODD_PARITY");

	/**
	 * Int copies of the five numbers for switch labels.
	 */
	public static final int DATA_8_NO_PARITY_VALUE = 0;
	public static final int DATA_8_EVEN_PARITY_VALUE = 1;
	public static final int DATA_8_ODD_PARITY_VALUE = 2;
	public static final int DATA_7_EVEN_PARITY_VALUE = 3;
	public static final int DATA_7_ODD_PARITY_VALUE = 4;

	/**
	 * Private backing array whose index equals the number; VALUES is an unmodifiable view of it.
	 */
	private static final DataFrameType[] VALUES_ARRAY = new DataFrameType[] { DATA_8_NO_PARITY, DATA_8_EVEN_PARITY, DATA_8_ODD_PARITY, DATA_7_EVEN_PARITY, DATA_7_ODD_PARITY };

	public static final List<DataFrameType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static DataFrameType get(String literal) {
		// Tries toString, the literal, then the name, and returns the first match;
		// "DATA_7_ODD_PARITY" gives DATA_7_ODD_PARITY, while null or text in other case gives
		// null.
		for (DataFrameType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static DataFrameType getByName(String name) {
		// Name only; getByName("DATA_8_NO_PARITY") gives DATA_8_NO_PARITY.
		for (DataFrameType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static DataFrameType get(int value) {
		// A linear scan on the number: get(3) gives DATA_7_EVEN_PARITY, and 5 or any other number
		// outside 0 to 4 gives null.
		for (DataFrameType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DataFrameType(int value, String name, String literal) {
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
	 * Returns the literal, so the string lookup works through toString.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

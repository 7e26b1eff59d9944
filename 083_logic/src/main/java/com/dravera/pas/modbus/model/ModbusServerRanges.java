/*
 * Lists the four server ranges as an EMF enumerator whose int value, name and literal travel
 * together. Lookups from each of these back to the constant return null when nothing matches.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ModbusServerRanges</b></em>'.
 */
public enum ModbusServerRanges implements Enumerator {
	RANGE_0X(0, "RANGE_0X", "RANGE_0X"),
	RANGE_1X(1, "RANGE_1X", "RANGE_1X"),
	RANGE_3X(2, "RANGE_3X", "RANGE_3X"),
	RANGE_4X(3, "RANGE_4X", "RANGE_4X");

	/**
	 * These values follow declaration order, not the digit in the name: RANGE_3X is 2 and RANGE_4X
	 * is 3, so code comparing ints must use these constants rather than the digit.
	 */
	public static final int RANGE_0X_VALUE = 0;
	public static final int RANGE_1X_VALUE = 1;
	public static final int RANGE_3X_VALUE = 2;
	public static final int RANGE_4X_VALUE = 3;

	private static final ModbusServerRanges[] VALUES_ARRAY = new ModbusServerRanges[] { RANGE_0X, RANGE_1X, RANGE_3X, RANGE_4X };

	public static final List<ModbusServerRanges> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which is the literal; a null argument never equals a literal, so
	 * it yields null.
	 */
	public static ModbusServerRanges get(String literal) {
		for (ModbusServerRanges result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModbusServerRanges getByName(String name) {
		for (ModbusServerRanges result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example get(2) returns RANGE_3X; values outside 0..3 return null.
	 */
	public static ModbusServerRanges get(int value) {
		switch (value) {
			case RANGE_0X_VALUE: return RANGE_0X;
			case RANGE_1X_VALUE: return RANGE_1X;
			case RANGE_3X_VALUE: return RANGE_3X;
			case RANGE_4X_VALUE: return RANGE_4X;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ModbusServerRanges(int value, String name, String literal) {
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
} // ModbusServerRanges

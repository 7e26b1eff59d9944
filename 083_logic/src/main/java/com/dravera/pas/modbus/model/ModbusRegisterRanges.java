/*
 * Defines the six register ranges as an EMF enumerator in which each constant carries an int
 * value, a name and a literal, and the name and literal are the same text here. Static lookups map
 * a literal, a name or an int back to a constant, and every lookup returns null when nothing
 * matches.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ModbusRegisterRanges</b></em>'.
 */
public enum ModbusRegisterRanges implements Enumerator {
	READ0X(0, "READ0X", "READ0X"),
	WRITE0X(1, "WRITE0X", "WRITE0X"),
	READ1X(2, "READ1X", "READ1X"),
	READ3X(3, "READ3X", "READ3X"),
	READ4X(4, "READ4X", "READ4X"),
	WRITE4X(5, "WRITE4X", "WRITE4X");

	/**
	 * Compile-time copies of each constant's value, so callers and get(int) can switch on them;
	 * they must stay equal to the constructor arguments above.
	 */
	public static final int READ0X_VALUE = 0;
	public static final int WRITE0X_VALUE = 1;
	public static final int READ1X_VALUE = 2;
	public static final int READ3X_VALUE = 3;
	public static final int READ4X_VALUE = 4;
	public static final int WRITE4X_VALUE = 5;

	private static final ModbusRegisterRanges[] VALUES_ARRAY = new ModbusRegisterRanges[] { READ0X, WRITE0X, READ1X, READ3X, READ4X, WRITE4X };

	public static final List<ModbusRegisterRanges> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches through toString, which returns the literal; a null or unknown string, such as
	 * "READ2X", falls through to null.
	 */
	public static ModbusRegisterRanges get(String literal) {
		for (ModbusRegisterRanges result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModbusRegisterRanges getByName(String name) {
		for (ModbusRegisterRanges result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 0 to READ0X up through 5 to WRITE4X; any other int, for example 6 or -1, returns null
	 * rather than throwing.
	 */
	public static ModbusRegisterRanges get(int value) {
		switch (value) {
			case READ0X_VALUE: return READ0X;
			case WRITE0X_VALUE: return WRITE0X;
			case READ1X_VALUE: return READ1X;
			case READ3X_VALUE: return READ3X;
			case READ4X_VALUE: return READ4X;
			case WRITE4X_VALUE: return WRITE4X;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ModbusRegisterRanges(int value, String name, String literal) {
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
} // ModbusRegisterRanges

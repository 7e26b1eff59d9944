/*
 * Lists the Modbus function codes a client connection can use, each with an int value plus a name
 * and a literal that are the same string. Three static lookups find a constant by literal, by name
 * or by value, and return null when none matches. PAS_setConnectionDataSettings relies on the
 * READ_ prefix of the names to tell read codes from write codes, so renaming a constant changes
 * how that command treats it.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ModbusFunctionCodes</b></em>'.
 */
public enum ModbusFunctionCodes implements Enumerator {
	READ_COILS0X(1, "READ_COILS0X", "READ_COILS0X"),
	READ_DISCRETE_INPUTS1X(2, "READ_DISCRETE_INPUTS1X", "READ_DISCRETE_INPUTS1X"),
	READ_HOLDING_REGISTERS4X(3, "READ_HOLDING_REGISTERS4X", "READ_HOLDING_REGISTERS4X"),
	READ_INPUT_REGISTERS3X(4, "READ_INPUT_REGISTERS3X", "READ_INPUT_REGISTERS3X"),
	WRITE_SINGLE_COIL0X(5, "WRITE_SINGLE_COIL0X", "WRITE_SINGLE_COIL0X"),
	WRITE_SINGLE_REGISTER4X(6, "WRITE_SINGLE_REGISTER4X", "WRITE_SINGLE_REGISTER4X"),
	WRITE_MULTIPLE_COILS0X(15, "WRITE_MULTIPLE_COILS0X", "WRITE_MULTIPLE_COILS0X"),
	WRITE_MULTIPLE_REGISTERS4X(16, "WRITE_MULTIPLE_REGISTERS4X", "WRITE_MULTIPLE_REGISTERS4X"),
	READ_WRITE_MULTIPLE_REGISTERS4X(23, "READ_WRITE_MULTIPLE_REGISTERS4X", "READ_WRITE_MULTIPLE_REGISTERS4X");

	/**
	 * The values repeated as compile-time constants so that get(int) can use them as case labels;
	 * each must equal the value passed to its constant above.
	 */
	public static final int READ_COILS0X_VALUE = 1;
	public static final int READ_DISCRETE_INPUTS1X_VALUE = 2;
	public static final int READ_HOLDING_REGISTERS4X_VALUE = 3;
	public static final int READ_INPUT_REGISTERS3X_VALUE = 4;
	public static final int WRITE_SINGLE_COIL0X_VALUE = 5;
	public static final int WRITE_SINGLE_REGISTER4X_VALUE = 6;
	public static final int WRITE_MULTIPLE_COILS0X_VALUE = 15;
	public static final int WRITE_MULTIPLE_REGISTERS4X_VALUE = 16;
	public static final int READ_WRITE_MULTIPLE_REGISTERS4X_VALUE = 23;

	/**
	 * The order in which the string lookups search, and the order VALUES lists.
	 */
	private static final ModbusFunctionCodes[] VALUES_ARRAY = new ModbusFunctionCodes[] { READ_COILS0X, READ_DISCRETE_INPUTS1X, READ_HOLDING_REGISTERS4X, READ_INPUT_REGISTERS3X, WRITE_SINGLE_COIL0X, WRITE_SINGLE_REGISTER4X, WRITE_MULTIPLE_COILS0X, WRITE_MULTIPLE_REGISTERS4X, READ_WRITE_MULTIPLE_REGISTERS4X };

	public static final List<ModbusFunctionCodes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), that is the literal, exactly and case-sensitively; null or an
	 * unknown literal gives null.
	 */
	public static ModbusFunctionCodes get(String literal) {
		for (ModbusFunctionCodes result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModbusFunctionCodes getByName(String name) {
		for (ModbusFunctionCodes result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, 23 gives READ_WRITE_MULTIPLE_REGISTERS4X, while 7, which no constant has, gives
	 * null.
	 */
	public static ModbusFunctionCodes get(int value) {
		switch (value) {
			case READ_COILS0X_VALUE: return READ_COILS0X;
			case READ_DISCRETE_INPUTS1X_VALUE: return READ_DISCRETE_INPUTS1X;
			case READ_HOLDING_REGISTERS4X_VALUE: return READ_HOLDING_REGISTERS4X;
			case READ_INPUT_REGISTERS3X_VALUE: return READ_INPUT_REGISTERS3X;
			case WRITE_SINGLE_COIL0X_VALUE: return WRITE_SINGLE_COIL0X;
			case WRITE_SINGLE_REGISTER4X_VALUE: return WRITE_SINGLE_REGISTER4X;
			case WRITE_MULTIPLE_COILS0X_VALUE: return WRITE_MULTIPLE_COILS0X;
			case WRITE_MULTIPLE_REGISTERS4X_VALUE: return WRITE_MULTIPLE_REGISTERS4X;
			case READ_WRITE_MULTIPLE_REGISTERS4X_VALUE: return READ_WRITE_MULTIPLE_REGISTERS4X;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ModbusFunctionCodes(int value, String name, String literal) {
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
	 * Returns the literal rather than the constant name, and that literal is what get(String)
	 * matches against.
	 */
	@Override
	public String toString() {
		return literal;
	}
} // ModbusFunctionCodes

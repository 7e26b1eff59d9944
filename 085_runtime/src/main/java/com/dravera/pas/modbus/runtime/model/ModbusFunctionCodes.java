/*
 * Lists the Modbus function codes of the runtime as EMF enumerators. Each one's value is the code
 * number, and its name and literal are the same text. The names can be looked up with a linear
 * search over a fixed array.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The Modbus function code a client connection of the runtime uses; its value is the code sent on the wire. The names are those of the engineering model's function codes.
 */
public enum ModbusFunctionCodes implements Enumerator {
	/**
	 * The values are the code numbers 1 to 6, 15, 16 and 23, so the numbers are not contiguous and
	 * a value is not an index.
	 */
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
	 * The array is in declaration order and serves getByName without copying the array that
	 * values() would create.
	 */
	private static final ModbusFunctionCodes[] VALUES_ARRAY = new ModbusFunctionCodes[] { READ_COILS0X, READ_DISCRETE_INPUTS1X, READ_HOLDING_REGISTERS4X, READ_INPUT_REGISTERS3X, WRITE_SINGLE_COIL0X, WRITE_SINGLE_REGISTER4X, WRITE_MULTIPLE_COILS0X, WRITE_MULTIPLE_REGISTERS4X, READ_WRITE_MULTIPLE_REGISTERS4X };

	/**
	 * Matching is exact and case sensitive. For example, "READ_HOLDING_REGISTERS4X" gives the
	 * constant with value 3, while an unknown or null name gives null because String.equals(null)
	 * is false.
	 */
	public static ModbusFunctionCodes getByName(String name) {
		for (ModbusFunctionCodes result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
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
	 * The literal equals the name, so the string form is the constant's name, for example
	 * "WRITE_MULTIPLE_COILS0X".
	 */
	@Override
	public String toString() {
		return literal;
	}
} // ModbusFunctionCodes

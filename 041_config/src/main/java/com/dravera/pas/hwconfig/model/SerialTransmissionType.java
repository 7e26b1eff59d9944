// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The SerialTransmissionType values of the hardware configuration model.
 */
public enum SerialTransmissionType implements Enumerator {
	/**
	 * The stored number is the position in the list, not the rate in the name: BAUD_9600 holds 0
	 * and BAUD_115200 holds 4.
	 */
	BAUD_9600(0, "BAUD_9600", "BAUD_9600"),
	BAUD_19200(1, "BAUD_19200", "BAUD_19200"),
	BAUD_38400(2, "BAUD_38400", "BAUD_38400"),
	BAUD_57600(3, "BAUD_57600", "BAUD_57600"),
	BAUD_115200(4, "BAUD_115200", "BAUD_115200");

	/**
	 * These are int copies of the five numbers, usable as switch case labels against getValue().
	 * They must be kept equal to the constructor arguments above.
	 */
	public static final int BAUD_9600_VALUE = 0;
	public static final int BAUD_19200_VALUE = 1;
	public static final int BAUD_38400_VALUE = 2;
	public static final int BAUD_57600_VALUE = 3;
	public static final int BAUD_115200_VALUE = 4;

	/**
	 * Array order matches the stored numbers 0 to 4, so VALUES.get(n) returns the constant whose
	 * getValue() is n.
	 */
	private static final SerialTransmissionType[] VALUES_ARRAY = new SerialTransmissionType[] { BAUD_9600, BAUD_19200, BAUD_38400, BAUD_57600, BAUD_115200 };

	public static final List<SerialTransmissionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static SerialTransmissionType get(String literal) {
		for (SerialTransmissionType result : VALUES_ARRAY) {
			// The literal is tried first, then the name. Both are the same text, so
			// get("BAUD_19200") returns BAUD_19200 on the first test.
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static SerialTransmissionType getByName(String name) {
		for (SerialTransmissionType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static SerialTransmissionType get(int value) {
		// The loop walks all five entries: get(3) returns BAUD_57600, while get(5) finds nothing
		// and returns null.
		for (SerialTransmissionType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private SerialTransmissionType(int value, String name, String literal) {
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
	 * Returns the literal, which is the text get(String) compares first, so get(x.toString())
	 * gives back x.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

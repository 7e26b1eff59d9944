/*
 * Enumerates the three raw directions, each with an integer value and identical name and literal
 * strings, and looks them up by name.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The direction of a raw TCP or UDP connection of the runtime; the names are those of the engineering model's communication types.
 */
public enum RawCommunicationType implements Enumerator {
	TRANSMISSION(0, "TRANSMISSION", "TRANSMISSION"),
	RECEPTION(1, "RECEPTION", "RECEPTION"),
	TRANSMISSION_RECEPTION(2, "TRANSMISSION_RECEPTION", "TRANSMISSION_RECEPTION");

	private static final RawCommunicationType[] VALUES_ARRAY = new RawCommunicationType[] { TRANSMISSION, RECEPTION, TRANSMISSION_RECEPTION };

	/**
	 * Scans the three constants in declaration order and matches the exact, case-sensitive name;
	 * an unknown or null name, for example reception in lower case, returns null instead of
	 * throwing.
	 */
	public static RawCommunicationType getByName(String name) {
		for (RawCommunicationType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private RawCommunicationType(int value, String name, String literal) {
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
	 * Returns the literal, which equals the name for every constant here.
	 */
	@Override
	public String toString() {
		return literal;
	}
} // RawCommunicationType

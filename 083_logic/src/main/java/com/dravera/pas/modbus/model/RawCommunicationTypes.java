/*
 * Enumerates the three raw communication types, TRANSMISSION, RECEPTION and
 * TRANSMISSION_RECEPTION, as an EMF enumerator. Its int, name and literal lookups each return null
 * when nothing matches.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RawCommunicationTypes</b></em>'.
 */
public enum RawCommunicationTypes implements Enumerator {
	TRANSMISSION(0, "TRANSMISSION", "TRANSMISSION"),
	RECEPTION(1, "RECEPTION", "RECEPTION"),
	TRANSMISSION_RECEPTION(2, "TRANSMISSION_RECEPTION", "TRANSMISSION_RECEPTION");

	/**
	 * The int values match declaration order, 0 to 2, and are compile-time constants so get(int)
	 * can switch on them.
	 */
	public static final int TRANSMISSION_VALUE = 0;
	public static final int RECEPTION_VALUE = 1;
	public static final int TRANSMISSION_RECEPTION_VALUE = 2;

	private static final RawCommunicationTypes[] VALUES_ARRAY = new RawCommunicationTypes[] { TRANSMISSION, RECEPTION, TRANSMISSION_RECEPTION };

	public static final List<RawCommunicationTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans the values in declaration order and returns the first whose literal equals the
	 * argument; since each literal is unique, the order does not change the result.
	 */
	public static RawCommunicationTypes get(String literal) {
		for (RawCommunicationTypes result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RawCommunicationTypes getByName(String name) {
		for (RawCommunicationTypes result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(2) yields TRANSMISSION_RECEPTION; any value other than 0, 1 or 2 yields null.
	 */
	public static RawCommunicationTypes get(int value) {
		switch (value) {
			case TRANSMISSION_VALUE: return TRANSMISSION;
			case RECEPTION_VALUE: return RECEPTION;
			case TRANSMISSION_RECEPTION_VALUE: return TRANSMISSION_RECEPTION;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private RawCommunicationTypes(int value, String name, String literal) {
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
} // RawCommunicationTypes

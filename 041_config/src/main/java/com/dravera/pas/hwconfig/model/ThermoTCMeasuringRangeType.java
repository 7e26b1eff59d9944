// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ThermoTCMeasuringRangeType values of the hardware configuration model.
 */
public enum ThermoTCMeasuringRangeType implements Enumerator {
	/**
	 * TYPE_J holds 0 and TYPE_K holds 1, and each one's index in VALUES_ARRAY equals that number.
	 */
	TYPE_J(0, "TYPE_J", "TYPE_J"),
	TYPE_K(1, "TYPE_K", "TYPE_K");

	public static final int TYPE_J_VALUE = 0;
	public static final int TYPE_K_VALUE = 1;

	private static final ThermoTCMeasuringRangeType[] VALUES_ARRAY = new ThermoTCMeasuringRangeType[] { TYPE_J, TYPE_K };

	/**
	 * This is a shared read-only list: Arrays.asList wraps the array without copying, and the
	 * unmodifiable wrapper rejects add, set and remove.
	 */
	public static final List<ThermoTCMeasuringRangeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ThermoTCMeasuringRangeType get(String literal) {
		// Tests the literal through toString(), then the name. For TYPE_K both are "TYPE_K", so
		// either matches, while text in another case, such as "type_k", returns null.
		for (ThermoTCMeasuringRangeType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ThermoTCMeasuringRangeType getByName(String name) {
		// This name-only lookup gives the same results as get(String) here, since no constant's
		// literal differs from its name.
		for (ThermoTCMeasuringRangeType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ThermoTCMeasuringRangeType get(int value) {
		// get(0) returns TYPE_J after one comparison, and numbers other than 0 and 1 return null.
		for (ThermoTCMeasuringRangeType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ThermoTCMeasuringRangeType(int value, String name, String literal) {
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
}

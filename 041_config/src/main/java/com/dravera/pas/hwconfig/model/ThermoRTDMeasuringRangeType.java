// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ThermoRTDMeasuringRangeType values of the hardware configuration model.
 */
public enum ThermoRTDMeasuringRangeType implements Enumerator {
	/**
	 * PT100 holds 0 and PT1000 holds 1, so the digits in the names are not the stored numbers.
	 */
	PT100(0, "PT100", "PT100"),
	PT1000(1, "PT1000", "PT1000");

	/**
	 * These are int copies of those numbers for case labels in a switch on getValue(), and they
	 * must stay equal to the constructor arguments.
	 */
	public static final int PT100_VALUE = 0;
	public static final int PT1000_VALUE = 1;

	/**
	 * The private array fixes the scan order for all three lookups, so PT100 is always tested
	 * before PT1000.
	 */
	private static final ThermoRTDMeasuringRangeType[] VALUES_ARRAY = new ThermoRTDMeasuringRangeType[] { PT100, PT1000 };

	public static final List<ThermoRTDMeasuringRangeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ThermoRTDMeasuringRangeType get(String literal) {
		// Literal and name are the same text, so both tests agree. get("PT1000") returns PT1000 on
		// the second entry, and unknown or null text returns null.
		for (ThermoRTDMeasuringRangeType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ThermoRTDMeasuringRangeType getByName(String name) {
		for (ThermoRTDMeasuringRangeType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ThermoRTDMeasuringRangeType get(int value) {
		// get(1) returns PT1000, while get(100) or any other number returns null.
		for (ThermoRTDMeasuringRangeType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ThermoRTDMeasuringRangeType(int value, String name, String literal) {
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

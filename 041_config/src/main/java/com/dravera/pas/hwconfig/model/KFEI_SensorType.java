// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The KFEI_SensorType values of the hardware configuration model.
 */
public enum KFEI_SensorType implements Enumerator {
	/**
	 * The declared number is what get(int) matches, and the repeated text is both name and
	 * literal, so either string lookup accepts the same word.
	 */
	INCREMENTAL(0, "INCREMENTAL", "INCREMENTAL"),
	SIN_COS(1, "SIN_COS", "SIN_COS"),
	PROXIMITY_SWITCH(2, "PROXIMITY_SWITCH", "PROXIMITY_SWITCH");

	/**
	 * These ints must equal the constructor numbers above; they are kept in step by hand, not
	 * derived from the constants.
	 */
	public static final int INCREMENTAL_VALUE = 0;
	public static final int SIN_COS_VALUE = 1;
	public static final int PROXIMITY_SWITCH_VALUE = 2;

	/**
	 * The array fixes the search order for all three lookups; VALUES wraps it as an unmodifiable
	 * list, so external code cannot reorder or add entries.
	 */
	private static final KFEI_SensorType[] VALUES_ARRAY = new KFEI_SensorType[] { INCREMENTAL, SIN_COS, PROXIMITY_SWITCH };

	public static final List<KFEI_SensorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static KFEI_SensorType get(String literal) {
		for (KFEI_SensorType result : VALUES_ARRAY) {
			// A null argument fails both equals tests and ends in null rather than an exception;
			// "SIN_COS" is found at the second entry.
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static KFEI_SensorType getByName(String name) {
		for (KFEI_SensorType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static KFEI_SensorType get(int value) {
		for (KFEI_SensorType result : VALUES_ARRAY) {
			// get(3) finds no entry and returns null, as any number outside 0 to 2 does.
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private KFEI_SensorType(int value, String name, String literal) {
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
		// toString gives the literal, which is what get(String) compares against first.
		return literal;
	}
}

// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ReferenceTemperatureMeasuringType values of the hardware configuration model.
 */
public enum ReferenceTemperatureMeasuringType implements Enumerator {
	/**
	 * INTERNAL is declared first and stores 0, so its number matches its position in VALUES_ARRAY
	 * and in VALUES. EXTERNAL follows with 1.
	 */
	INTERNAL(0, "INTERNAL", "INTERNAL"),
	EXTERNAL(1, "EXTERNAL", "EXTERNAL");

	public static final int INTERNAL_VALUE = 0;
	public static final int EXTERNAL_VALUE = 1;

	/**
	 * The array is private, so no caller can reorder or replace its entries. The public VALUES
	 * list reads through it.
	 */
	private static final ReferenceTemperatureMeasuringType[] VALUES_ARRAY = new ReferenceTemperatureMeasuringType[] { INTERNAL, EXTERNAL };

	public static final List<ReferenceTemperatureMeasuringType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ReferenceTemperatureMeasuringType get(String literal) {
		// The literal is checked through toString() first, then the name. Both are "INTERNAL" for
		// INTERNAL, so get("INTERNAL") returns on the first test. get("internal") finds nothing,
		// because equals is case-sensitive.
		for (ReferenceTemperatureMeasuringType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ReferenceTemperatureMeasuringType getByName(String name) {
		for (ReferenceTemperatureMeasuringType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ReferenceTemperatureMeasuringType get(int value) {
		// A number outside 0 and 1, such as 2 or -1, runs through both entries without a match and
		// yields null, so callers must check the result before using it.
		for (ReferenceTemperatureMeasuringType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ReferenceTemperatureMeasuringType(int value, String name, String literal) {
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

// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The FCUModuleModeType values of the hardware configuration model.
 */
public enum FCUModuleModeType implements Enumerator {
	/**
	 * Two modes numbered 0 and 1; name and literal are the same text.
	 */
	STANDARD(0, "STANDARD", "STANDARD"),
	EXTENDED(1, "EXTENDED", "EXTENDED");

	/**
	 * Int copies of the numbers for switch labels.
	 */
	public static final int STANDARD_VALUE = 0;
	public static final int EXTENDED_VALUE = 1;

	/**
	 * Private backing array in number order; VALUES is an unmodifiable view of it.
	 */
	private static final FCUModuleModeType[] VALUES_ARRAY = new FCUModuleModeType[] { STANDARD, EXTENDED };

	public static final List<FCUModuleModeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static FCUModuleModeType get(String literal) {
		// Tries toString, the literal, then the name; "EXTENDED" gives this enum's EXTENDED,
		// separate from BaseModuleExtendedType.EXTENDED, and null gives null.
		for (FCUModuleModeType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static FCUModuleModeType getByName(String name) {
		// Name only; getByName("STANDARD") gives STANDARD.
		for (FCUModuleModeType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static FCUModuleModeType get(int value) {
		// get(0) gives STANDARD, get(1) EXTENDED, anything else null.
		for (FCUModuleModeType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private FCUModuleModeType(int value, String name, String literal) {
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
	 * Returns the literal, so the string lookup matches on it.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

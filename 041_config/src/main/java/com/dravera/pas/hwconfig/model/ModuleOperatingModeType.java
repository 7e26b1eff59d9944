// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ModuleOperatingModeType values of the hardware configuration model.
 */
public enum ModuleOperatingModeType implements Enumerator {
	/**
	 * STANDARD carries 0 and EXTENDED carries 1, and get(int) finds them by those numbers; the
	 * repeated text is both name and literal.
	 */
	STANDARD(0, "STANDARD", "STANDARD"),
	EXTENDED(1, "EXTENDED", "EXTENDED");

	/**
	 * These two ints repeat the constructor numbers and are kept equal to them only by hand.
	 */
	public static final int STANDARD_VALUE = 0;
	public static final int EXTENDED_VALUE = 1;

	/**
	 * The lookups scan this two-entry array in order, so a miss costs two comparisons and returns
	 * null.
	 */
	private static final ModuleOperatingModeType[] VALUES_ARRAY = new ModuleOperatingModeType[] { STANDARD, EXTENDED };

	public static final List<ModuleOperatingModeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ModuleOperatingModeType get(String literal) {
		for (ModuleOperatingModeType result : VALUES_ARRAY) {
			// Because the argument is never the receiver of equals, get(null) returns null;
			// "EXTENDED" matches on the second entry.
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ModuleOperatingModeType getByName(String name) {
		for (ModuleOperatingModeType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ModuleOperatingModeType get(int value) {
		for (ModuleOperatingModeType result : VALUES_ARRAY) {
			// Any number other than 0 or 1 passes through the loop and yields null.
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ModuleOperatingModeType(int value, String name, String literal) {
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
		// toString yields the literal, the text get(String) tests first.
		return literal;
	}
}

// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The BaseModuleExtendedType values of the hardware configuration model.
 */
public enum BaseModuleExtendedType implements Enumerator {
	/**
	 * Number, name and literal per constant; name and literal are the same text here.
	 */
	NOT_EXTENDED(0, "NOT_EXTENDED", "NOT_EXTENDED"),
	EXTENDED(1, "EXTENDED", "EXTENDED");

	/**
	 * Int copies of the numbers for switch labels.
	 */
	public static final int NOT_EXTENDED_VALUE = 0;
	public static final int EXTENDED_VALUE = 1;

	/**
	 * Private backing array in number order for the lookups; VALUES exposes it read-only.
	 */
	private static final BaseModuleExtendedType[] VALUES_ARRAY = new BaseModuleExtendedType[] { NOT_EXTENDED, EXTENDED };

	public static final List<BaseModuleExtendedType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static BaseModuleExtendedType get(String literal) {
		// Tries toString, the literal, then the name; "EXTENDED" gives EXTENDED of this enum only,
		// even though FCUModuleModeType has a constant with the same text.
		for (BaseModuleExtendedType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static BaseModuleExtendedType getByName(String name) {
		// Name only; null or an unknown name gives null.
		for (BaseModuleExtendedType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static BaseModuleExtendedType get(int value) {
		// get(0) gives NOT_EXTENDED, get(1) EXTENDED, anything else null.
		for (BaseModuleExtendedType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private BaseModuleExtendedType(int value, String name, String literal) {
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
	 * Returns the literal, so get(String) can match on it.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

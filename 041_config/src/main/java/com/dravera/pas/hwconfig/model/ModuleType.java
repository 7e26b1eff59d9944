// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ModuleType values of the hardware configuration model.
 */
public enum ModuleType implements Enumerator {
	/**
	 * The eight constants are numbered 0 to 7 in declaration order; get(int) relies only on these
	 * numbers, not on ordinal().
	 */
	FS_DIG(0, "FS_DIG", "FS_DIG"),
	ST_DIG(1, "ST_DIG", "ST_DIG"),
	FS_ANA(2, "FS_ANA", "FS_ANA"),
	ST_ANA(3, "ST_ANA", "ST_ANA"),
	PD(4, "PD", "PD"),
	PB_8IX(5, "PB_8IX", "PB_8IX"),
	PB_8OX(6, "PB_8OX", "PB_8OX"),
	PB_NONE(7, "PB_NONE", "PB_NONE");

	/**
	 * Each int must match its constant's constructor number, and a new constant would need both
	 * edits.
	 */
	public static final int FS_DIG_VALUE = 0;
	public static final int ST_DIG_VALUE = 1;
	public static final int FS_ANA_VALUE = 2;
	public static final int ST_ANA_VALUE = 3;
	public static final int PD_VALUE = 4;
	public static final int PB_8IX_VALUE = 5;
	public static final int PB_8OX_VALUE = 6;
	public static final int PB_NONE_VALUE = 7;

	/**
	 * The lookups walk this array in declaration order, so a miss such as get(8) costs eight
	 * comparisons before returning null; VALUES is an unmodifiable view over it.
	 */
	private static final ModuleType[] VALUES_ARRAY = new ModuleType[] { FS_DIG, ST_DIG, FS_ANA, ST_ANA, PD, PB_8IX, PB_8OX, PB_NONE };

	public static final List<ModuleType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static ModuleType get(String literal) {
		for (ModuleType result : VALUES_ARRAY) {
			// The literal or the name may match, but here both are the same text; a null argument
			// returns null, and "PB_8OX" is found at the seventh entry.
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static ModuleType getByName(String name) {
		for (ModuleType result : VALUES_ARRAY) {
			// getByName tests only the name, but for these constants it accepts exactly what
			// get(String) accepts.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static ModuleType get(int value) {
		for (ModuleType result : VALUES_ARRAY) {
			// get(-1) and get(8) fall outside 0 to 7 and return null.
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ModuleType(int value, String name, String literal) {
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
		// toString returns the literal; "PB_NONE" comes back for the last constant.
		return literal;
	}
}

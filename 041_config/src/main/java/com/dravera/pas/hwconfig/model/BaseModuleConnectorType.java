// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The BaseModuleConnectorType values of the hardware configuration model.
 */
public enum BaseModuleConnectorType implements Enumerator {
	/**
	 * Each constant carries a number, a name and a literal; the latter two are the same text here.
	 */
	SCREW_TERMINAL(0, "SCREW_TERMINAL", "SCREW_TERMINAL"),
	CAGE_CLAMP(1, "CAGE_CLAMP", "CAGE_CLAMP");

	/**
	 * Int copies of the numbers, usable as switch labels where the enum itself is not at hand.
	 */
	public static final int SCREW_TERMINAL_VALUE = 0;
	public static final int CAGE_CLAMP_VALUE = 1;

	/**
	 * Private backing array, ordered so that index equals number; VALUES is an unmodifiable view
	 * of it.
	 */
	private static final BaseModuleConnectorType[] VALUES_ARRAY = new BaseModuleConnectorType[] { SCREW_TERMINAL, CAGE_CLAMP };

	public static final List<BaseModuleConnectorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static BaseModuleConnectorType get(String literal) {
		// Compares the literal through toString, then the name; "CAGE_CLAMP" gives CAGE_CLAMP,
		// while null or "cage_clamp" give null because the comparison is case-sensitive.
		for (BaseModuleConnectorType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static BaseModuleConnectorType getByName(String name) {
		// Name only; getByName("SCREW_TERMINAL") gives SCREW_TERMINAL.
		for (BaseModuleConnectorType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static BaseModuleConnectorType get(int value) {
		// get(0) gives SCREW_TERMINAL; negative or larger numbers give null.
		for (BaseModuleConnectorType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private BaseModuleConnectorType(int value, String name, String literal) {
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
	 * The literal, not the constant name, although both are the same text here.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

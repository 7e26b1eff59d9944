// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The SwitchOnType values of the hardware configuration model.
 */
public enum SwitchOnType implements Enumerator {
	/**
	 * MANUFACTURER stores 0 and USER stores 1. Name and literal are the same text for each, so
	 * either form finds it.
	 */
	MANUFACTURER(0, "MANUFACTURER", "MANUFACTURER"),
	USER(1, "USER", "USER");

	public static final int MANUFACTURER_VALUE = 0;
	public static final int USER_VALUE = 1;

	private static final SwitchOnType[] VALUES_ARRAY = new SwitchOnType[] { MANUFACTURER, USER };

	/**
	 * This is a read-only view of VALUES_ARRAY in declaration order, so calling add or remove on
	 * it throws UnsupportedOperationException.
	 */
	public static final List<SwitchOnType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static SwitchOnType get(String literal) {
		// Stops at the first entry whose literal or name equals the argument. The comparison is
		// case-sensitive, so "user" returns null.
		for (SwitchOnType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static SwitchOnType getByName(String name) {
		for (SwitchOnType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static SwitchOnType get(int value) {
		// The loop scans both entries by number: get(0) gives MANUFACTURER, get(1) gives USER, and
		// any other number gives null.
		for (SwitchOnType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private SwitchOnType(int value, String name, String literal) {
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
	 * Prints the literal, which get(String) accepts, so writing toString() and reading it back
	 * with get keeps the same constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The WireBreakDetectionType values of the hardware configuration model.
 */
public enum WireBreakDetectionType implements Enumerator {
	/**
	 * OFF holds 0 and ON holds 1, and each constant uses one text for both name and literal.
	 */
	OFF(0, "OFF", "OFF"),
	ON(1, "ON", "ON");

	public static final int OFF_VALUE = 0;
	public static final int ON_VALUE = 1;

	/**
	 * Every lookup scans this private array in declaration order, and VALUES exposes it only
	 * through a read-only view.
	 */
	private static final WireBreakDetectionType[] VALUES_ARRAY = new WireBreakDetectionType[] { OFF, ON };

	public static final List<WireBreakDetectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static WireBreakDetectionType get(String literal) {
		// Compares the literal first, then the name, both with equals: get("ON") returns ON, but
		// get("On") returns null, because the match is case-sensitive.
		for (WireBreakDetectionType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static WireBreakDetectionType getByName(String name) {
		// Looks only at names, so getByName(null) returns null, since getName().equals(null) is
		// false for both entries.
		for (WireBreakDetectionType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static WireBreakDetectionType get(int value) {
		// An exact numeric match: get(0) yields OFF, while any value other than 0 or 1 yields null
		// and must be checked by the caller.
		for (WireBreakDetectionType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private WireBreakDetectionType(int value, String name, String literal) {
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

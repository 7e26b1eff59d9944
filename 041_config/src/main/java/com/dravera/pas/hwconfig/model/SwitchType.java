// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The SwitchType values of the hardware configuration model.
 */
public enum SwitchType implements Enumerator {
	/**
	 * NORMALLY_OPEN holds 0 and NORMALLY_CLOSED holds 1, matching their index in VALUES_ARRAY and
	 * VALUES.
	 */
	NORMALLY_OPEN(0, "NORMALLY_OPEN", "NORMALLY_OPEN"),
	NORMALLY_CLOSED(1, "NORMALLY_CLOSED", "NORMALLY_CLOSED");

	/**
	 * These are int forms of the two numbers, kept equal to the constructor arguments, for use as
	 * case labels in a switch over getValue().
	 */
	public static final int NORMALLY_OPEN_VALUE = 0;
	public static final int NORMALLY_CLOSED_VALUE = 1;

	private static final SwitchType[] VALUES_ARRAY = new SwitchType[] { NORMALLY_OPEN, NORMALLY_CLOSED };

	public static final List<SwitchType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static SwitchType get(String literal) {
		// A null argument never matches, because String.equals(null) is false, so the loop ends
		// and null is returned instead of throwing.
		for (SwitchType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static SwitchType getByName(String name) {
		// Only getName() is tested. Since names equal literals here, this finds exactly the
		// constants that get(String) finds.
		for (SwitchType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static SwitchType get(int value) {
		for (SwitchType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	/**
	 * The constructor is private, so only the two declarations above create values, and their
	 * value, name and literal are fixed from then on.
	 */
	private SwitchType(int value, String name, String literal) {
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

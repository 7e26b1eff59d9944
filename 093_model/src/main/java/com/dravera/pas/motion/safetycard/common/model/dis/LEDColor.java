/*
 * Lists LED colours as an EMF Enumerator whose constants carry an int value from 0 to 4 and
 * identical name and literal strings. A Led stores one of them. The three static lookups map a
 * literal, a name or an int back to a constant, or to null.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LEDColor implements Enumerator {
	GREY(0, "GREY", "GREY"), RED(1, "RED", "RED"), GREEN(2, "GREEN",
			"GREEN"), YELLOW(3, "YELLOW", "YELLOW"), BLUE(4, "BLUE", "BLUE");

	public static final int GREY_VALUE = 0;

	public static final int RED_VALUE = 1;

	public static final int GREEN_VALUE = 2;

	public static final int YELLOW_VALUE = 3;

	public static final int BLUE_VALUE = 4;

	private static final LEDColor[] VALUES_ARRAY = new LEDColor[] { GREY, RED,
			GREEN, YELLOW, BLUE, };

	/**
	 * Read-only view over VALUES_ARRAY; calling add, set or remove through it throws
	 * UnsupportedOperationException.
	 */
	public static final List<LEDColor> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is exact and case-sensitive, so get("RED") gives RED but get("red") gives null.
	 */
	public static LEDColor get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LEDColor result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LEDColor getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LEDColor result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The values run from 0 to 4 with no gaps, so any other int, such as -1 or 5, falls through to
	 * null.
	 */
	public static LEDColor get(int value) {
		switch (value) {
		case GREY_VALUE:
			return GREY;
		case RED_VALUE:
			return RED;
		case GREEN_VALUE:
			return GREEN;
		case YELLOW_VALUE:
			return YELLOW;
		case BLUE_VALUE:
			return BLUE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LEDColor(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}

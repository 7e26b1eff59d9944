/*
 * Lists password levels as an EMF Enumerator with int values from 0 to 3 and identical name and
 * literal strings. SafetyCardInformation and SafetyCardConfigContainer each store a level. The
 * static lookups turn a literal, a name or an int back into a constant, or into null if none
 * matches.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum PasswordLevel implements Enumerator {
	NONE(0, "NONE", "NONE"), FULL(1, "FULL", "FULL"), MAINTENANCE(2,
			"MAINTENANCE", "MAINTENANCE"), READONLY(3, "READONLY", "READONLY");

	public static final int NONE_VALUE = 0;

	public static final int FULL_VALUE = 1;

	public static final int MAINTENANCE_VALUE = 2;

	public static final int READONLY_VALUE = 3;

	private static final PasswordLevel[] VALUES_ARRAY = new PasswordLevel[] {
			NONE, FULL, MAINTENANCE, READONLY, };

	public static final List<PasswordLevel> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PasswordLevel get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PasswordLevel result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on getName; because names and literals are equal here, it returns the same constant
	 * as get(String) for the same text.
	 */
	public static PasswordLevel getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PasswordLevel result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0 to 3 map one-to-one to the constants; 4 or a negative number returns null rather
	 * than throwing.
	 */
	public static PasswordLevel get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case FULL_VALUE:
			return FULL;
		case MAINTENANCE_VALUE:
			return MAINTENANCE;
		case READONLY_VALUE:
			return READONLY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PasswordLevel(int value, String name, String literal) {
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

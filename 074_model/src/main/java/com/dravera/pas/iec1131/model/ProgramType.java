/*
 * Lists the four program kinds, each with an integer value, a name and a literal, and looks them
 * up by any of the three. The lookups scan the fixed array in declaration order and return null
 * rather than throwing when nothing matches.
 */
package com.dravera.pas.iec1131.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ProgramType</b></em>'.
 */
public enum ProgramType implements Enumerator {
	/**
	 * Name and literal are the same string for every constant, so get(String) and getByName accept
	 * the same input.
	 */
	PROGRAM_LITERAL(0, "PROGRAM", "PROGRAM"),
	FUNCTION_BLOCK_LITERAL(1, "FUNCTION_BLOCK", "FUNCTION_BLOCK"),
	FUNCTION_LITERAL(2, "FUNCTION", "FUNCTION"),
	TYPE_LITERAL(3, "TYPE", "TYPE");

	/**
	 * These constants mirror the values passed to the constructors above; get(int) compares
	 * against getValue(), so the two must stay equal.
	 */
	public static final int PROGRAM_LITERAL_VALUE = 0;

	public static final int FUNCTION_BLOCK_LITERAL_VALUE = 1;

	public static final int FUNCTION_LITERAL_VALUE = 2;

	public static final int TYPE_LITERAL_VALUE = 3;

	private static final ProgramType[] VALUES_ARRAY = new ProgramType[] {PROGRAM_LITERAL, FUNCTION_BLOCK_LITERAL, FUNCTION_LITERAL, TYPE_LITERAL};

	/**
	 * Read-only view over VALUES_ARRAY; adding to it or removing from it throws
	 * UnsupportedOperationException.
	 */
	public static final List<ProgramType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal; a null argument never matches and
	 * yields null.
	 */
	public static ProgramType get(String literal) {
		for (ProgramType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ProgramType getByName(String name) {
		for (ProgramType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ProgramType get(int value) {
		for (ProgramType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ProgramType(int value, String name, String literal) {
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
} //ProgramType

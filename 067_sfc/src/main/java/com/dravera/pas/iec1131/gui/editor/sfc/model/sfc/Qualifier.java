/*
 * Three-valued EMF enumeration used as the qualifier of an action container. Each literal carries
 * an int value, a name and a literal string, and each of the three can be used to look the literal
 * up.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Qualifier</b></em>'.
 */
public enum Qualifier implements Enumerator {
	/**
	 * The first number is the value that get(int) matches. For example, get(2) gives P1.
	 */
	N(0, "N", "N"),
	P0(1, "P0", "P0"),
	P1(2, "P1", "P1");

	public static final int N_VALUE = 0;

	public static final int P0_VALUE = 1;

	public static final int P1_VALUE = 2;

	private static final Qualifier[] VALUES_ARRAY = new Qualifier[] {N, P0, P1};

	/**
	 * An unmodifiable view in declaration order; calling add on it throws
	 * UnsupportedOperationException.
	 */
	public static final List<Qualifier> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal through toString, case-sensitively, so get("p0") gives null.
	 */
	public static Qualifier get(String literal) {
		for (Qualifier result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares getName, which here holds the same text as the literal.
	 */
	public static Qualifier getByName(String name) {
		for (Qualifier result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * A linear scan over the values; a number with no literal, such as 3, gives null.
	 */
	public static Qualifier get(int value) {
		for (Qualifier result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Qualifier(int value, String name, String literal) {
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
} //Qualifier

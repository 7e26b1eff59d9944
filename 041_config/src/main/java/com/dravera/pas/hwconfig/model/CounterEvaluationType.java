// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The CounterEvaluationType values of the hardware configuration model.
 */
public enum CounterEvaluationType implements Enumerator {
	/**
	 * Three evaluation modes numbered 0 to 2, with name and literal the same text.
	 */
	SINGLE(0, "SINGLE", "SINGLE"),
	DOUBLE(1, "DOUBLE", "DOUBLE"),
	QUADRUPLE(2, "QUADRUPLE", "QUADRUPLE");

	/**
	 * Int copies of the numbers for switch labels.
	 */
	public static final int SINGLE_VALUE = 0;
	public static final int DOUBLE_VALUE = 1;
	public static final int QUADRUPLE_VALUE = 2;

	/**
	 * Private backing array in number order; VALUES is an unmodifiable view of it.
	 */
	private static final CounterEvaluationType[] VALUES_ARRAY = new CounterEvaluationType[] { SINGLE, DOUBLE, QUADRUPLE };

	public static final List<CounterEvaluationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static CounterEvaluationType get(String literal) {
		// Tries toString, the literal, then the name; "QUADRUPLE" gives QUADRUPLE, while
		// "quadruple" or null give null.
		for (CounterEvaluationType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static CounterEvaluationType getByName(String name) {
		// Name only, case-sensitive; getByName("DOUBLE") gives DOUBLE.
		for (CounterEvaluationType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static CounterEvaluationType get(int value) {
		// get(2) gives QUADRUPLE; 3 or a negative number gives null.
		for (CounterEvaluationType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private CounterEvaluationType(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) compares.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

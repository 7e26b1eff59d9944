/*
 * Enumerates the four IO kinds a watched variable can have, each carrying an int value, a name and
 * a literal that are the same text as the constant. The three static lookups scan the constants in
 * declaration order and return null when nothing matches. ModelFactoryImpl turns that null into an
 * IllegalArgumentException when it reads text.
 */
package com.dravera.pas.iec1131.debug.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>IOType</b></em>'.
 */
public enum IOType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	INPUT(1, "INPUT", "INPUT"),
	OUTPUT(2, "OUTPUT", "OUTPUT"),
	INTERNAL(3, "INTERNAL", "INTERNAL");

	/**
	 * These int constants repeat the values passed to the constructors so they can be used as
	 * switch labels; keep each pair equal, or get(int) and these labels disagree.
	 */
	public static final int NONE_VALUE = 0;

	public static final int INPUT_VALUE = 1;

	public static final int OUTPUT_VALUE = 2;

	public static final int INTERNAL_VALUE = 3;

	private static final IOType[] VALUES_ARRAY = new IOType[] {NONE, INPUT, OUTPUT, INTERNAL};

	public static final List<IOType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static IOType get(String literal) {
		for (IOType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static IOType getByName(String name) {
		for (IOType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static IOType get(int value) {
		for (IOType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private IOType(int value, String name, String literal) {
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
} //IOType

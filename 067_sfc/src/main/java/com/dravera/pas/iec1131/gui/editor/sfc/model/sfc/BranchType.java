/*
 * Two-valued EMF enumeration used as the branch type of divergent and convergent nodes. Each
 * literal carries an int value, a name and a literal string, and each of the three can be used to
 * look the literal up.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>BranchType</b></em>'.
 */
public enum BranchType implements Enumerator {
	/**
	 * The first number is the value that get(int) matches. For example, get(0) gives ALTERNATIVE.
	 */
	ALTERNATIVE(0, "Alternative", "Alternative"),
	PARALLEL(1, "Parallel", "Parallel");

	public static final int ALTERNATIVE_VALUE = 0;

	public static final int PARALLEL_VALUE = 1;

	private static final BranchType[] VALUES_ARRAY = new BranchType[] {ALTERNATIVE, PARALLEL};

	/**
	 * An unmodifiable view in declaration order; calling add on it throws
	 * UnsupportedOperationException.
	 */
	public static final List<BranchType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal through toString, case-sensitively. get("Parallel") gives PARALLEL,
	 * while get("parallel") and get(null) give null.
	 */
	public static BranchType get(String literal) {
		for (BranchType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares getName, which here holds the same text as the literal.
	 */
	public static BranchType getByName(String name) {
		for (BranchType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * A linear scan over the values; a number with no literal, such as 2, gives null.
	 */
	public static BranchType get(int value) {
		for (BranchType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private BranchType(int value, String name, String literal) {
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
} //BranchType

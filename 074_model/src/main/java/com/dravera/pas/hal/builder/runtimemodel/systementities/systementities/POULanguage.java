/*
 * EMF-style enumerator for the POU languages. Each constant carries an int value, a name and a
 * literal, with name and literal equal here. The three static lookups scan the constants in
 * declaration order and return null when nothing matches instead of throwing. The *_VALUE
 * constants repeat the numbers given to the constructors and have to be kept in step with them by
 * hand.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>POULanguage</b></em>'.
 */
public enum POULanguage implements Enumerator {
	IL(0, "IL", "IL"),
	ST(1, "ST", "ST"),
	LD(2, "LD", "LD"),
	SFC(3, "SFC", "SFC"),

	/**
	 * Function block diagram (SyncManager handles it with the text languages).
	 */
	FBD(4, "FBD", "FBD");

	public static final int IL_VALUE = 0;

	public static final int ST_VALUE = 1;

	public static final int LD_VALUE = 2;

	public static final int SFC_VALUE = 3;

	public static final int FBD_VALUE = 4;

	/**
	 * The private array behind the lookups. VALUES exposes the same order as a read-only list.
	 */
	private static final POULanguage[] VALUES_ARRAY = new POULanguage[] {IL, ST, LD, SFC, FBD};

	public static final List<POULanguage> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares literals exactly, including case: "ST" gives ST, but "st" or null gives null.
	 */
	public static POULanguage get(String literal) {
		for (POULanguage result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares names rather than literals. Both are the same here, so both lookups give the same
	 * results.
	 */
	public static POULanguage getByName(String name) {
		for (POULanguage result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(1) returns ST. Any number outside 0 to 4, such as 5, gives null.
	 */
	public static POULanguage get(int value) {
		for (POULanguage result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private POULanguage(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) compares against, so get(x.toString()) returns x for
	 * every constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
} //POULanguage

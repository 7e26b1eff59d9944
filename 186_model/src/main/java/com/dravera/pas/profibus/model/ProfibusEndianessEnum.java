/*
 * Holds the two byte orders as EMF enumerator literals, with lookups by literal, by name and by
 * int value; each lookup returns null when nothing matches.
 */
package com.dravera.pas.profibus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The byte order of the PROFIBUS process data: the literals of the enum
 * '<em><b>Endianess Enum</b></em>' that {@link ProfibusPackage} registers.
 */
public enum ProfibusEndianessEnum implements Enumerator {
	LITTLE(0, "Little", "Little"), //$NON-NLS-1$ //$NON-NLS-2$
	BIG(1, "Big", "Big"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final int LITTLE_VALUE = 0;

	public static final int BIG_VALUE = 1;

	/**
	 * Backs both string lookups and VALUES; its order matches the values 0 and 1.
	 */
	private static final ProfibusEndianessEnum[] VALUES_ARRAY = new ProfibusEndianessEnum[] { LITTLE, BIG, };

	/**
	 * A read-only view, so callers cannot change the list.
	 */
	public static final List<ProfibusEndianessEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the enumerator with the given literal, or null.
	 */
	public static ProfibusEndianessEnum get(final String literal) {
		for (final ProfibusEndianessEnum result : VALUES_ARRAY) {
			// toString returns the literal, so this compares literals; a null literal matches
			// nothing and returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the enumerator with the given name, or null.
	 */
	public static ProfibusEndianessEnum getByName(final String name) {
		for (final ProfibusEndianessEnum result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the enumerator with the given int value, or null.
	 */
	public static ProfibusEndianessEnum get(final int value) {
		// Any int other than 0 or 1 falls through to null.
		switch (value) {
		case LITTLE_VALUE:
			return LITTLE;
		case BIG_VALUE:
			return BIG;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ProfibusEndianessEnum(final int value, final String name, final String literal) {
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
		// Returns the literal, so LITTLE prints as Little, not as its constant name.
		return literal;
	}

} // ProfibusEndianessEnum

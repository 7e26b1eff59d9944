/*
 * Lists the display formats of the debug model, each with a numeric value and with a name and
 * literal that are equal here. A format is found by literal, name or value with a linear scan that
 * returns null when nothing matches. The value codes do not follow declaration order, so ordinal()
 * and getValue() differ.
 */
package com.dravera.pas.iec1131.debug.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>FormatTypes</b></em>'.
 */
public enum FormatTypes implements Enumerator {
	INDETERMINATE(0, "INDETERMINATE", "INDETERMINATE"),
	BIN(1, "BIN", "BIN"),
	OCT(5, "OCT", "OCT"),
	DEC(3, "DEC", "DEC"),
	HEX(4, "HEX", "HEX"),
	/**
	 * BOOL is declared sixth but has the value 2, while OCT is third with the value 5.
	 */
	BOOL(2, "BOOL", "BOOL"),
	DATE(6, "DATE", "DATE"),
	TIME(7, "TIME", "TIME"),
	TIMEOFDAY(8, "TIMEOFDAY", "TIMEOFDAY"),
	DATEANDTIME(9, "DATEANDTIME", "DATEANDTIME");

	public static final int INDETERMINATE_VALUE = 0;

	public static final int BIN_VALUE = 1;

	public static final int OCT_VALUE = 5;

	public static final int DEC_VALUE = 3;

	public static final int HEX_VALUE = 4;

	public static final int BOOL_VALUE = 2;

	public static final int DATE_VALUE = 6;

	public static final int TIME_VALUE = 7;

	public static final int TIMEOFDAY_VALUE = 8;

	public static final int DATEANDTIME_VALUE = 9;

	/**
	 * In declaration order; used by the lookups and by VALUES.
	 */
	private static final FormatTypes[] VALUES_ARRAY = new FormatTypes[] {INDETERMINATE, BIN, OCT, DEC, HEX, BOOL, DATE, TIME, TIMEOFDAY, DATEANDTIME};

	/**
	 * Unmodifiable, so callers cannot change the list of formats.
	 */
	public static final List<FormatTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares with toString(), that is, the literal; a null literal matches nothing.
	 */
	public static FormatTypes get(String literal) {
		for (FormatTypes result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FormatTypes getByName(String name) {
		for (FormatTypes result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on getValue(), not on position: get(2) returns BOOL although VALUES_ARRAY[2] is OCT,
	 * and an unknown code such as 10 gives null.
	 */
	public static FormatTypes get(int value) {
		for (FormatTypes result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FormatTypes(int value, String name, String literal) {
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
} //FormatTypes

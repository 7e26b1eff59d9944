/*
 * Enumerates the nine service levels a watched variable reports, from NONE through the CONTROL and
 * FORCE variants to INVALID, each with an int value, name and literal that match the constant. The
 * lookups walk VALUES_ARRAY in order and return null when nothing matches. That includes a null
 * argument, since equals(null) is false. ModelFactoryImpl turns that null into an
 * IllegalArgumentException.
 */
package com.dravera.pas.iec1131.debug.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ServicesSupported</b></em>'.
 */
public enum ServicesSupported implements Enumerator {
	NONE(0, "NONE", "NONE"),
	READONLY(1, "READONLY", "READONLY"),
	CONTROL(2, "CONTROL", "CONTROL"),
	CONTROL_ST(3, "CONTROL_ST", "CONTROL_ST"),
	CONTROL_FS(4, "CONTROL_FS", "CONTROL_FS"),
	FORCE(5, "FORCE", "FORCE"),
	FORCE_ST(6, "FORCE_ST", "FORCE_ST"),
	FORCE_FS(7, "FORCE_FS", "FORCE_FS"),
	INVALID(8, "INVALID", "INVALID");

	public static final int NONE_VALUE = 0;

	public static final int READONLY_VALUE = 1;

	public static final int CONTROL_VALUE = 2;

	public static final int CONTROL_ST_VALUE = 3;

	public static final int CONTROL_FS_VALUE = 4;

	public static final int FORCE_VALUE = 5;

	public static final int FORCE_ST_VALUE = 6;

	public static final int FORCE_FS_VALUE = 7;

	public static final int INVALID_VALUE = 8;

	/**
	 * The order here matches both the int values 0 to 8 and the order in which ModelPackageImpl
	 * adds the literals. The array stays private, and callers get the unmodifiable VALUES view.
	 */
	private static final ServicesSupported[] VALUES_ARRAY = new ServicesSupported[] {NONE, READONLY, CONTROL, CONTROL_ST, CONTROL_FS, FORCE, FORCE_ST, FORCE_FS, INVALID};

	public static final List<ServicesSupported> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString(), which returns the literal, and is case sensitive: "FORCE" gives
	 * FORCE, "force" gives null.
	 */
	public static ServicesSupported get(String literal) {
		for (ServicesSupported result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ServicesSupported getByName(String name) {
		for (ServicesSupported result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ServicesSupported get(int value) {
		for (ServicesSupported result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ServicesSupported(int value, String name, String literal) {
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
} //ServicesSupported

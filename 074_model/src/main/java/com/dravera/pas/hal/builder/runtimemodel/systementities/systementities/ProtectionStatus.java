/*
 * EMF-style enumerator for a POU's protection level, from NONE up to READ_CERTIFY. Each constant
 * holds a value, a name and a literal, and the name and literal are the same string. Lookups by
 * literal, name or number walk the constants in order and return null when there is no match. The
 * *_VALUE constants repeat the constructor numbers and must change together with them.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ProtectionStatus</b></em>'.
 */
public enum ProtectionStatus implements Enumerator {
	NONE(0, "NONE", "NONE"),
	READ(1, "READ", "READ"),
	WRITE(2, "WRITE", "WRITE"),
	READ_CERTIFY(3, "READ_CERTIFY", "READ_CERTIFY");

	public static final int NONE_VALUE = 0;

	public static final int READ_VALUE = 1;

	public static final int WRITE_VALUE = 2;

	public static final int READ_CERTIFY_VALUE = 3;

	/**
	 * Backs all three lookups. VALUES is its read-only view in the same order.
	 */
	private static final ProtectionStatus[] VALUES_ARRAY = new ProtectionStatus[] {NONE, READ, WRITE, READ_CERTIFY};

	public static final List<ProtectionStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The literal match is case-sensitive: "READ" gives READ, while "read" gives null.
	 */
	public static ProtectionStatus get(String literal) {
		for (ProtectionStatus result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches by name, which equals the literal for every constant.
	 */
	public static ProtectionStatus getByName(String name) {
		for (ProtectionStatus result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(3) returns READ_CERTIFY. A negative number or 4 gives null.
	 */
	public static ProtectionStatus get(int value) {
		for (ProtectionStatus result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ProtectionStatus(int value, String name, String literal) {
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
	 * The literal is used as the string form, so get(String) round-trips toString() for each
	 * constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
} //ProtectionStatus

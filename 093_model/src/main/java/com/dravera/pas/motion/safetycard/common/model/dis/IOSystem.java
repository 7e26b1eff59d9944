/*
 * Lists the I/O systems a SafetyCardIO can belong to, as an EMF Enumerator whose constants each
 * carry an int value, a name and a literal. The names and literals are identical here. The three
 * static lookups turn a literal, a name or an int back into a constant, and return null when
 * nothing matches.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum IOSystem implements Enumerator {
	NONE(0, "NONE", "NONE"), IO(1, "IO",
			"IO"), SNET(2, "SNET", "SNET"), MLINK(3, "MLINK", "MLINK"), TWOPOLBRAKE(
			4, "TWOPOLBRAKE", "TWOPOLBRAKE"), FSOE(7, "FSOE", "FSOE");

	public static final int NONE_VALUE = 0;

	public static final int IO_VALUE = 1;

	public static final int SNET_VALUE = 2;

	public static final int MLINK_VALUE = 3;

	public static final int TWOPOLBRAKE_VALUE = 4;

	/**
	 * FSOE is 7, so 5 and 6 map to no constant and get(int) returns null for them.
	 */
	public static final int FSOE_VALUE = 7;

	/**
	 * Backing array for the string lookups and VALUES; its order decides which constant a search
	 * reaches first.
	 */
	private static final IOSystem[] VALUES_ARRAY = new IOSystem[] { NONE, IO,
			SNET, MLINK, TWOPOLBRAKE, FSOE, };

	public static final List<IOSystem> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal, so get("SNET") gives SNET; a null or
	 * unknown literal gives null because equals never matches it.
	 */
	public static IOSystem get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IOSystem result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static IOSystem getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IOSystem result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static IOSystem get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case IO_VALUE:
			return IO;
		case SNET_VALUE:
			return SNET;
		case MLINK_VALUE:
			return MLINK;
		case TWOPOLBRAKE_VALUE:
			return TWOPOLBRAKE;
		case FSOE_VALUE:
			return FSOE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private IOSystem(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}

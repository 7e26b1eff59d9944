// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The TestPulseType values of the hardware configuration model.
 */
public enum TestPulseType implements Enumerator {
	/**
	 * Three constants are numbered 0, 1 and 2 in declaration order. Lookups by number use only
	 * these arguments, not anything in the names.
	 */
	TESTPULSE_24V(0, "TESTPULSE_24V", "TESTPULSE_24V"),
	TESTPULSE_T0(1, "TESTPULSE_T0", "TESTPULSE_T0"),
	TESTPULSE_T1(2, "TESTPULSE_T1", "TESTPULSE_T1");

	/**
	 * These are int copies of the three numbers for use as switch case labels, and they must match
	 * the constructor arguments.
	 */
	public static final int TESTPULSE_24V_VALUE = 0;
	public static final int TESTPULSE_T0_VALUE = 1;
	public static final int TESTPULSE_T1_VALUE = 2;

	/**
	 * Holds the constants in number order, so VALUES.get(2) is TESTPULSE_T1, whose getValue() is
	 * also 2.
	 */
	private static final TestPulseType[] VALUES_ARRAY = new TestPulseType[] { TESTPULSE_24V, TESTPULSE_T0, TESTPULSE_T1 };

	public static final List<TestPulseType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static TestPulseType get(String literal) {
		// Returns the first constant whose literal or name equals the text: get("TESTPULSE_T0")
		// gives TESTPULSE_T0, while null or unknown text gives null.
		for (TestPulseType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static TestPulseType getByName(String name) {
		for (TestPulseType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static TestPulseType get(int value) {
		// get(2) returns TESTPULSE_T1 after two misses, while get(3) checks all three entries and
		// returns null.
		for (TestPulseType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private TestPulseType(int value, String name, String literal) {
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
	 * Gives the literal, which for every constant here equals getName().
	 */
	@Override
	public String toString() {
		return literal;
	}
}

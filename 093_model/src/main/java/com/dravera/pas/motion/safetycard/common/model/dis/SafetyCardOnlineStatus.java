/*
 * Defines the fixed set of online status codes as an EMF Enumerator, where each constant carries
 * an int code plus a name and a literal that are the same string. Three static lookups turn
 * external data back into a constant: get(int) matches a code through a switch, while get(String)
 * and getByName scan VALUES_ARRAY by literal or name. Each lookup returns null rather than
 * throwing when nothing matches.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SafetyCardOnlineStatus implements Enumerator {

	/**
	 * Codes are sparse, not contiguous, so arithmetic such as value + 1 does not give another
	 * state; for example 19 and 21 match no constant.
	 */
	BOOT(0, "BOOT", "BOOT"), STOP(16, "STOP", "STOP"), STO(17, "STO", "STO"), FAULT(18, "FAULT", "FAULT"), FATAL(20,
			"FATAL", "FATAL"), RUN(32, "RUN", "RUN"), RUNENTRY(33, "RUNENTRY",
					"RUNENTRY"), STARTUP(34, "STARTUP", "STARTUP"), RUNNORMAL(35, "RUNNORMAL",
							"RUNNORMAL"), RUNSAFE(36, "RUNSAFE", "RUNSAFE"), RUNEXIT(37, "RUNEXIT",
									"RUNEXIT"), CONFIG(64, "CONFIG", "CONFIG"), WAIT(65, "WAIT",
											"WAIT"), RECEIVE(66, "RECEIVE",
													"RECEIVE"), PROCESS(69, "PROCESS", "PROCESS"), RETRIEVING(99,
															"RETRIEVING",
															"RETRIEVING"), POWER_OFF(98, "POWER_OFF", "POWER_OFF");

	/**
	 * These fields are the case labels of get(int), so they must stay compile-time constants and
	 * distinct. Each must also equal the int passed to its constant above, or get(x.getValue())
	 * will not return x.
	 */
	public static final int BOOT_VALUE = 0;

	public static final int STOP_VALUE = 16;

	public static final int STO_VALUE = 17;

	public static final int FAULT_VALUE = 18;

	public static final int FATAL_VALUE = 20;

	public static final int RUN_VALUE = 32;

	public static final int RUNENTRY_VALUE = 33;

	public static final int STARTUP_VALUE = 34;

	public static final int RUNNORMAL_VALUE = 35;

	public static final int RUNSAFE_VALUE = 36;

	public static final int RUNEXIT_VALUE = 37;

	public static final int CONFIG_VALUE = 64;

	public static final int WAIT_VALUE = 65;

	public static final int RECEIVE_VALUE = 66;

	public static final int PROCESS_VALUE = 69;

	public static final int RETRIEVING_VALUE = 99;

	public static final int POWER_OFF_VALUE = 98;

	/**
	 * Holds all 17 constants in declaration order, where RETRIEVING (99) comes before POWER_OFF
	 * (98), so the array is not sorted by code and an index is not a code.
	 */
	private static final SafetyCardOnlineStatus[] VALUES_ARRAY = new SafetyCardOnlineStatus[] { BOOT, STOP, STO, FAULT,
			FATAL, RUN, RUNENTRY, STARTUP, RUNNORMAL, RUNSAFE, RUNEXIT, CONFIG, WAIT, RECEIVE, PROCESS, RETRIEVING,
			POWER_OFF, };

	/**
	 * Read-only view over VALUES_ARRAY; add or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<SafetyCardOnlineStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares toString(), which returns the literal, case-sensitively; get("RUN") returns RUN,
	 * while get("run") or a null argument returns null.
	 */
	public static SafetyCardOnlineStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyCardOnlineStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SafetyCardOnlineStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyCardOnlineStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(33) returns RUNENTRY, while an unmapped code such as 21 falls out of the switch
	 * to null, so callers must check the result.
	 */
	public static SafetyCardOnlineStatus get(int value) {
		switch (value) {
		case BOOT_VALUE:
			return BOOT;
		case STOP_VALUE:
			return STOP;
		case STO_VALUE:
			return STO;
		case FAULT_VALUE:
			return FAULT;
		case FATAL_VALUE:
			return FATAL;
		case RUN_VALUE:
			return RUN;
		case RUNENTRY_VALUE:
			return RUNENTRY;
		case STARTUP_VALUE:
			return STARTUP;
		case RUNNORMAL_VALUE:
			return RUNNORMAL;
		case RUNSAFE_VALUE:
			return RUNSAFE;
		case RUNEXIT_VALUE:
			return RUNEXIT;
		case CONFIG_VALUE:
			return CONFIG;
		case WAIT_VALUE:
			return WAIT;
		case RECEIVE_VALUE:
			return RECEIVE;
		case PROCESS_VALUE:
			return PROCESS;
		case POWER_OFF_VALUE:
			return POWER_OFF;
		case RETRIEVING_VALUE:
			return RETRIEVING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SafetyCardOnlineStatus(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The literal is the same string as getName() for every constant here, so get(String) and
	 * getByName return the same constant for the same text.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

}

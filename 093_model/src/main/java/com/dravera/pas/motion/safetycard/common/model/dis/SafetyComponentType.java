/*
 * Enumerates the component kinds as an EMF Enumerator, each with an int code from 0 to 37 and a
 * name equal to its literal; SafetyFunctionAdditions stores one of these as its component type.
 * get(int) maps a code through a switch over the *_VALUE fields, while get(String) and getByName
 * scan VALUES_ARRAY comparing literal or name. Every lookup returns null instead of throwing when
 * nothing matches, so callers must handle null.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SafetyComponentType implements Enumerator {

	/**
	 * SS1 to SSO share names and codes 0 to 16 with SafetyFunctionType. SRL (27) and STO (28)
	 * differ from that enum's 17 and 18, and SBC2 is 36 in both. Converting between the two enums
	 * therefore has to go by name, not by code.
	 */
	SS1(0, "SS1", "SS1"), SS2(1, "SS2", "SS2"), SOS(2, "SOS", "SOS"), SLS(3, "SLS", "SLS"),
	SSR(4, "SSR", "SSR"), SDI(5, "SDI", "SDI"), SBC(6, "SBC", "SBC"), SLP(7, "SLP", "SLP"),
	SLI(8, "SLI", "SLI"), SBT(9, "SBT", "SBT"), SOS_M(10, "SOS_M", "SOS_M"), SLS_M(11, "SLS_M", "SLS_M"),
	SSR_M(12, "SSR_M", "SSR_M"), SDI_M(13, "SDI_M", "SDI_M"), SLP_M(14, "SLP_M", "SLP_M"), SLI_M(15, "SLI_M", "SLI_M"),

	/**
	 * From SSO on, the codes continue without gaps, so the 38 constants fill 0 to 37 exactly.
	 */
	SSO(16, "SSO", "SSO"), RESET(17, "RESET", "RESET"), HOME(18, "HOME", "HOME"), ENCODER(19, "ENCODER", "ENCODER"),
	UNITS(20, "UNITS", "UNITS"), MOTOR(21, "MOTOR", "MOTOR"), IOMAPPING(22, "IOMAPPING", "IOMAPPING"), SUB_COMPONENT_TOLERANCE(
			23, "SUB_COMPONENT_TOLERANCE", "SUB_COMPONENT_TOLERANCE"),
	BANNER(24, "BANNER", "BANNER"), SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT(25,
			"SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT",
			"SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT"), SUB_COMPONENT_UNIT_USAGE_COMPONENT(26,
					"SUB_COMPONENT_UNIT_USAGE_COMPONENT",
					"SUB_COMPONENT_UNIT_USAGE_COMPONENT"), SRL(27, "SRL", "SRL"), STO(28, "STO", "STO"), LOGGER(29,
							"LOGGER",
							"LOGGER"), ONLINEVIEW(30, "ONLINEVIEW", "ONLINEVIEW"), DYNAMIC_PROGRAM(31,
									"DYNAMIC_PROGRAM", "DYNAMIC_PROGRAM"), ERROR_STACK(32, "ERROR_STACK",
											"ERROR_STACK"), REACTIVECURRENTSETTINGS(33, "REACTIVECURRENTSETTINGS",
													"REACTIVECURRENTSETTINGS"), SETPOINTSETTINGS(34,
															"SETPOINTSETTINGS",
															"SETPOINTSETTINGS"), SAFETYFUNCTIONIO(35,
																	"SAFETYFUNCTIONIO", "SAFETYFUNCTIONIO"), SBC2(36,
																			"SBC2", "SBC2"), AXIS(37, "AXIS", "AXIS");

	/**
	 * get(int) uses these fields as case labels, so they must stay compile-time constants,
	 * distinct, and equal to the int given to the matching constant above.
	 */
	public static final int SS1_VALUE = 0;

	public static final int SS2_VALUE = 1;

	public static final int SOS_VALUE = 2;

	public static final int SLS_VALUE = 3;

	public static final int SSR_VALUE = 4;

	public static final int SDI_VALUE = 5;

	public static final int SBC_VALUE = 6;

	public static final int SLP_VALUE = 7;

	public static final int SLI_VALUE = 8;

	public static final int SBT_VALUE = 9;

	public static final int SOS_M_VALUE = 10;

	public static final int SLS_M_VALUE = 11;

	public static final int SSR_M_VALUE = 12;

	public static final int SDI_M_VALUE = 13;

	public static final int SLP_M_VALUE = 14;

	public static final int SLI_M_VALUE = 15;

	public static final int SSO_VALUE = 16;

	public static final int RESET_VALUE = 17;

	public static final int HOME_VALUE = 18;

	public static final int ENCODER_VALUE = 19;

	public static final int UNITS_VALUE = 20;

	public static final int MOTOR_VALUE = 21;

	public static final int IOMAPPING_VALUE = 22;

	public static final int SUB_COMPONENT_TOLERANCE_VALUE = 23;

	public static final int BANNER_VALUE = 24;

	public static final int SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT_VALUE = 25;

	public static final int SUB_COMPONENT_UNIT_USAGE_COMPONENT_VALUE = 26;

	public static final int SRL_VALUE = 27;

	public static final int STO_VALUE = 28;

	public static final int LOGGER_VALUE = 29;

	public static final int ONLINEVIEW_VALUE = 30;

	public static final int DYNAMIC_PROGRAM_VALUE = 31;

	public static final int ERROR_STACK_VALUE = 32;

	public static final int REACTIVECURRENTSETTINGS_VALUE = 33;

	public static final int SETPOINTSETTINGS_VALUE = 34;

	public static final int SAFETYFUNCTIONIO_VALUE = 35;

	public static final int SBC2_VALUE = 36;

	public static final int AXIS_VALUE = 37;

	/**
	 * Listed in code order, so VALUES_ARRAY[n].getValue() equals n for every n from 0 to 37; for
	 * example, index 28 holds STO. A new constant must be added here too, or get(String) and
	 * getByName will not find it.
	 */
	private static final SafetyComponentType[] VALUES_ARRAY = new SafetyComponentType[] { SS1, SS2, SOS, SLS, SSR, SDI,
			SBC, SLP, SLI, SBT, SOS_M, SLS_M, SSR_M, SDI_M, SLP_M, SLI_M, SSO, RESET, HOME, ENCODER, UNITS, MOTOR,
			IOMAPPING, SUB_COMPONENT_TOLERANCE, BANNER, SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT,
			SUB_COMPONENT_UNIT_USAGE_COMPONENT, SRL, STO, LOGGER, ONLINEVIEW, DYNAMIC_PROGRAM, ERROR_STACK,
			REACTIVECURRENTSETTINGS, SETPOINTSETTINGS, SAFETYFUNCTIONIO, SBC2, AXIS, };

	/**
	 * Unmodifiable view in the same order; writes through it throw UnsupportedOperationException.
	 */
	public static final List<SafetyComponentType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear, case-sensitive scan comparing toString(), which returns the literal. get("AXIS")
	 * returns AXIS only after all 38 comparisons, and null or an unknown string returns null.
	 */
	public static SafetyComponentType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyComponentType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan, but on getName(). Since name and literal are identical for every constant here,
	 * it returns what get(String) returns.
	 */
	public static SafetyComponentType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyComponentType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(28) returns STO, while get(38) or get(-1) reaches the end of the switch and
	 * returns null.
	 */
	public static SafetyComponentType get(int value) {
		switch (value) {
		case SS1_VALUE:
			return SS1;
		case SS2_VALUE:
			return SS2;
		case SOS_VALUE:
			return SOS;
		case SLS_VALUE:
			return SLS;
		case SSR_VALUE:
			return SSR;
		case SDI_VALUE:
			return SDI;
		case SBC_VALUE:
			return SBC;
		case SLP_VALUE:
			return SLP;
		case SLI_VALUE:
			return SLI;
		case SBT_VALUE:
			return SBT;
		case SOS_M_VALUE:
			return SOS_M;
		case SLS_M_VALUE:
			return SLS_M;
		case SSR_M_VALUE:
			return SSR_M;
		case SDI_M_VALUE:
			return SDI_M;
		case SLP_M_VALUE:
			return SLP_M;
		case SLI_M_VALUE:
			return SLI_M;
		case SSO_VALUE:
			return SSO;
		case RESET_VALUE:
			return RESET;
		case HOME_VALUE:
			return HOME;
		case ENCODER_VALUE:
			return ENCODER;
		case UNITS_VALUE:
			return UNITS;
		case MOTOR_VALUE:
			return MOTOR;
		case IOMAPPING_VALUE:
			return IOMAPPING;
		case SUB_COMPONENT_TOLERANCE_VALUE:
			return SUB_COMPONENT_TOLERANCE;
		case BANNER_VALUE:
			return BANNER;
		case SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT_VALUE:
			return SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT;
		case SUB_COMPONENT_UNIT_USAGE_COMPONENT_VALUE:
			return SUB_COMPONENT_UNIT_USAGE_COMPONENT;
		case SRL_VALUE:
			return SRL;
		case STO_VALUE:
			return STO;
		case LOGGER_VALUE:
			return LOGGER;
		case ONLINEVIEW_VALUE:
			return ONLINEVIEW;
		case DYNAMIC_PROGRAM_VALUE:
			return DYNAMIC_PROGRAM;
		case ERROR_STACK_VALUE:
			return ERROR_STACK;
		case REACTIVECURRENTSETTINGS_VALUE:
			return REACTIVECURRENTSETTINGS;
		case SETPOINTSETTINGS_VALUE:
			return SETPOINTSETTINGS;
		case SAFETYFUNCTIONIO_VALUE:
			return SAFETYFUNCTIONIO;
		case SBC2_VALUE:
			return SBC2;
		case AXIS_VALUE:
			return AXIS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SafetyComponentType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the code stored by the constructor, not the ordinal, although the two coincide here
	 * because declaration order follows the codes.
	 */
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation.
	 */
	@Override
	public String toString() {
		// get(String) matches against this literal, so changing it changes which strings
		// get(String) accepts.
		return literal;
	}

}

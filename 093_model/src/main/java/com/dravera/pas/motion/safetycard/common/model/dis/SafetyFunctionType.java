/*
 * Enumerates the safety function kinds that SafetyFunction and SafetyFunctionInformation hold, as
 * an EMF Enumerator whose constants each carry an int code and a name equal to its literal.
 * get(int) maps a code through a switch, get(String) and getByName scan VALUES_ARRAY by literal or
 * name, and each returns null when nothing matches.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SafetyFunctionType implements Enumerator {

	/**
	 * Codes run from 0 to 18 without gaps, then jump to 36 for SBC2. SRL and STO are 17 and 18
	 * here, but 27 and 28 in SafetyComponentType.
	 */
	SS1(0, "SS1", "SS1"), SS2(1, "SS2", "SS2"), SOS(2, "SOS", "SOS"), SLS(3, "SLS", "SLS"), SSR(4, "SSR", "SSR"), SDI(
			5, "SDI", "SDI"), SBC(6, "SBC", "SBC"), SLP(7, "SLP", "SLP"), SLI(8, "SLI", "SLI"), SBT(9, "SBT",
					"SBT"), SOS_M(10, "SOS_M", "SOS_M"), SLS_M(11, "SLS_M", "SLS_M"), SSR_M(12, "SSR_M",
							"SSR_M"), SDI_M(13, "SDI_M", "SDI_M"), SLP_M(14, "SLP_M", "SLP_M"), SLI_M(15, "SLI_M",
									"SLI_M"), SSO(16, "SSO", "SSO"), SRL(17, "SRL", "SRL"), STO(18, "STO",
											"STO"), SBC2(36, "SBC2", "SBC2");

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

	public static final int SRL_VALUE = 17;

	public static final int STO_VALUE = 18;

	public static final int SBC2_VALUE = 36;

	/**
	 * Declared in code order, so the index equals the code for the first 19 entries, while SBC2
	 * sits at index 19 with code 36.
	 */
	private static final SafetyFunctionType[] VALUES_ARRAY = new SafetyFunctionType[] { SS1, SS2, SOS, SLS, SSR, SDI,
			SBC, SLP, SLI, SBT, SOS_M, SLS_M, SSR_M, SDI_M, SLP_M, SLI_M, SSO, SRL, STO, SBC2, };

	public static final List<SafetyFunctionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive scan over the literal via toString(); get("SBC2") returns SBC2, while null or
	 * an unknown string returns null.
	 */
	public static SafetyFunctionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyFunctionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SafetyFunctionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyFunctionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(36) returns SBC2, but any code from 19 to 35 matches no case and returns null.
	 */
	public static SafetyFunctionType get(int value) {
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
		case SRL_VALUE:
			return SRL;
		case STO_VALUE:
			return STO;
		case SBC2_VALUE:
			return SBC2;
		}
		return null;
	}

	/**
	 * Set once by the constructor. get(int) reads the *_VALUE fields rather than this field, so
	 * both must carry the same number for a code to round-trip.
	 */
	private final int value;

	private final String name;

	private final String literal;

	private SafetyFunctionType(int value, String name, String literal) {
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

/*
 * Lists the three states of a compliance rule as an EMF Enumerator; each state has an int value, a
 * name and a literal, and all three constants use their own name as both name and literal. Lookups
 * work by literal, by name or by int value, and each returns null instead of throwing when nothing
 * matches.
 */
package com.dravera.pas.platform.compliance.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * To provide the state of a compliant rule: ignored, or reported as a warning or as an error
 *
 */
public enum CRuleState implements Enumerator {

	/**
	 * Each constant's integer value must match its position in VALUES_ARRAY and its _VALUE
	 * constant, and name equals literal for every constant.
	 */
	IGNORE(0, "IGNORE", "IGNORE"), //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	WARNING(1, "WARNING", "WARNING"), //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	ERROR(2, "ERROR", "ERROR"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * These int constants are the case labels in get(int), so each must stay equal to the value
	 * passed to its constructor.
	 */
	public static final int IGNORE_VALUE = 0;
	public static final int WARNING_VALUE = 1;
	public static final int ERROR_VALUE = 2;

	/**
	 * It provides values of CRuleState.
	 */
	private static final CRuleState[] VALUES_ARRAY = new CRuleState[] { IGNORE, WARNING, ERROR };

	/**
	 * A public read-only list of all the '<b>compliance rules states</b>' enumerators.
	 */
	public static final List<CRuleState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>CRuleState</b></em>' literal with the specified literal
	 * value, or null.
	 */
	public static CRuleState get(String literal) {
		// Matches on toString, which returns the literal, and the match is case-sensitive. For
		// example, get("WARNING") returns WARNING, while get("warning") and get(null) return null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CRuleState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>CRuleState</b></em>' literal with the specified name, or null.
	 */
	public static CRuleState getByName(String name) {
		// Same search as get(String), but on getName; a null name matches nothing, because
		// equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CRuleState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>CRuleState</b></em>' literal with the specified integer
	 * value, or null.
	 */
	public static CRuleState get(int value) {
		// For example, get(2) returns ERROR, while get(3) or get(-1) falls through to null.
		switch (value) {
		case IGNORE_VALUE:
			return IGNORE;
		case WARNING_VALUE:
			return WARNING;
		case ERROR_VALUE:
			return ERROR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private CRuleState(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getValue() {
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return name;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}

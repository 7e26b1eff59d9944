package com.dravera.pas.platform.compliance.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * To provide standard compliant rule's identifier
 *
 */
public enum CRuleType implements Enumerator {

	/**
	 * Each constant's integer value must match its position in VALUES_ARRAY and its _VALUE
	 * constant, and name equals literal for every constant.
	 */
	GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS(0, "GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS", "GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS"), //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	POU_MAX_OVERALL_LINES(1, "POU_MAX_OVERALL_LINES", "POU_MAX_OVERALL_LINES"), //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	HEADER_COMMENT(2, "HEADER_COMMENT", "HEADER_COMMENT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	LOCATED_OUTPUT_WRITTEN_TO_ONCE(3, "LOCATED_OUTPUT_WRITTEN_TO_ONCE", "LOCATED_OUTPUT_WRITTEN_TO_ONCE"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	LD_POU_MAX_DIAGRAM_SIZE(4, "LD_POU_MAX_DIAGRAM_SIZE", "LD_POU_MAX_DIAGRAM_SIZE"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	MULTI_MAX_PAGE_SIZE(5, "MULTI_MAX_PAGE_SIZE", "MULTI_MAX_PAGE_SIZE"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	LOCATED_VARIABLE_COMMENT(6, "LOCATED_VARIABLE_COMMENT", "LOCATED_VARIABLE_COMMENT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	GLOBAL_VARIABLE_COMMENT(7, "GLOBAL_VARIABLE_COMMENT", "GLOBAL_VARIABLE_COMMENT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	VARIABLE_NAME_FORMAT(8, "VARIABLE_NAME_FORMAT", "VARIABLE_NAME_FORMAT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	CODE_REVIEW(9, "CODE_REVIEW", "CODE_REVIEW"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	POU_MAX_INPUTS_AND_OUTPUTS(10, "POU_MAX_INPUTS_AND_OUTPUTS", "POU_MAX_INPUTS_AND_OUTPUTS"), //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	POU_MAX_LOCALS(11, "POU_MAX_LOCALS", "POU_MAX_LOCALS"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * These constants repeat the enumerators' integer values so they can be used as switch case
	 * labels.
	 */
	public static final int GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS_VALUE = 0;
	public static final int POU_MAX_OVERALL_LINES_VALUE = 1;
	public static final int HEADER_COMMENT_VALUE = 2;
	public static final int LOCATED_OUTPUT_WRITTEN_TO_ONCE_VALUE = 3;
	public static final int LD_POU_MAX_DIAGRAM_SIZE_VALUE = 4;
	public static final int MULTI_MAX_PAGE_SIZE_VALUE = 5;
	public static final int LOCATED_VARIABLE_COMMENT_VALUE = 6;
	public static final int GLOBAL_VARIABLE_COMMENT_VALUE = 7;
	public static final int VARIABLE_NAME_FORMAT_VALUE = 8;
	public static final int CODE_REVIEW_VALUE = 9;
	public static final int POU_MAX_INPUTS_AND_OUTPUTS_VALUE = 10;
	public static final int POU_MAX_LOCALS_VALUE = 11;

	/**
	 * It provides values of CRuleType.
	 */
	private static final CRuleType[] VALUES_ARRAY = new CRuleType[] { GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS,
			POU_MAX_OVERALL_LINES, HEADER_COMMENT, LOCATED_OUTPUT_WRITTEN_TO_ONCE, LD_POU_MAX_DIAGRAM_SIZE,
			MULTI_MAX_PAGE_SIZE, LOCATED_VARIABLE_COMMENT, GLOBAL_VARIABLE_COMMENT, VARIABLE_NAME_FORMAT, CODE_REVIEW,
			POU_MAX_INPUTS_AND_OUTPUTS, POU_MAX_LOCALS };

	/**
	 * A public read-only list of all the '<b>compliance rules types</b>' enumerators.
	 */
	public static final List<CRuleType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>CRule</b></em>' literal with the specified literal
	 * value.
	 */
	public static CRuleType get(String literal) {
		// Matches on toString, which returns the literal; an unknown or null literal returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CRuleType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>CRule</b></em>' literal with the specified name.
	 */
	public static CRuleType getByName(String name) {
		// Matches on the name; an unknown name returns null, and a null name also returns null
		// since equals is called on the stored name.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CRuleType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>CRule</b></em>' literal with the specified integer
	 * value.
	 */
	public static CRuleType get(int value) {
		// Any value outside 0 to 11 returns null instead of throwing.
		switch (value) {
		case GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS_VALUE:
			return GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS;
		case POU_MAX_OVERALL_LINES_VALUE:
			return POU_MAX_OVERALL_LINES;
		case HEADER_COMMENT_VALUE:
			return HEADER_COMMENT;
		case LOCATED_OUTPUT_WRITTEN_TO_ONCE_VALUE:
			return LOCATED_OUTPUT_WRITTEN_TO_ONCE;
		case LD_POU_MAX_DIAGRAM_SIZE_VALUE:
			return LD_POU_MAX_DIAGRAM_SIZE;
		case MULTI_MAX_PAGE_SIZE_VALUE:
			return MULTI_MAX_PAGE_SIZE;
		case LOCATED_VARIABLE_COMMENT_VALUE:
			return LOCATED_VARIABLE_COMMENT;
		case GLOBAL_VARIABLE_COMMENT_VALUE:
			return GLOBAL_VARIABLE_COMMENT;
		case VARIABLE_NAME_FORMAT_VALUE:
			return VARIABLE_NAME_FORMAT;
		case CODE_REVIEW_VALUE:
			return CODE_REVIEW;
		case POU_MAX_INPUTS_AND_OUTPUTS_VALUE:
			return POU_MAX_INPUTS_AND_OUTPUTS;
		case POU_MAX_LOCALS_VALUE:
			return POU_MAX_LOCALS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private CRuleType(int value, String name, String literal) {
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
		// Returning the literal makes toString the form used by get(String), so the two must stay
		// in step.
		return literal;
	}
}

package com.dravera.pas.platform.compliance.control.dao;

import java.util.Comparator;

/**
 * Enumeration for creating a comparator for reusing the order of the enum for
 * ordering attributes of {@code ComplianceRule}s.
 */
public enum ComplianceRuleAttributesEnum {

	/**
	 * Key for {@code CRuleType.POU_MAX_OVERALL_LINES}.
	 */
	POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY,

	/**
	 * Key for {@code CRuleType.HEADER_COMMENT}.
	 */
	HEADER_COMMENT_ATTRIBUTE_KEY,

	/** Key for max rungs of an LD POU. */
	LD_POU_MAX_RUNGS_ATTRIBUTE_KEY,

	/** Key for max LD element of a rung in an LD POU. */
	LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY,

	/**
	 * Key for max rows of {@code CRuleType.MULTI_MAX_PAGE_SIZE}.
	 */
	MULTI_MAX_ROWS_ATTRIBUTE_KEY,

	/**
	 * Key for max columns of {@code CRuleType.MULTI_MAX_PAGE_SIZE}.
	 */
	MULTI_MAX_COLUMNS_ATTRIBUTE_KEY,

	/**
	 * Key for {@code CRuleType.VARIABLE_NAME_FORMAT}.
	 */
	VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY,
	
	/**
	 * Key for {@code CRuleType.POU_MAX_INPUTS_AND_OUTPUTS}.
	 */
	POU_MAX_INPUTS_AND_OUTPUTS_ATTRIBUTE_KEY,
	
	/**
	 * Key for {@code CRuleType.POU_MAX_LOCALS}.
	 */
	POU_MAX_LOCALS_ATTRIBUTE_KEY;

	/**
	 * The declaration order of the constants defines the attribute ordering the comparator
	 * produces, so reordering the constants changes that ordering.
	 */
	private static final ComplianceRuleAttributesOrderComparator KEYS_COMPARATOR = new ComplianceRuleAttributesOrderComparator();

	/**
	 * Returns the comparator for the defined {@link ComplianceRuleAttributesEnum}.
	 * 
	 * @return The comparator.
	 */
	public static Comparator<String> getKeysComparator() {
		return KEYS_COMPARATOR;
	}

}

package com.dravera.pas.platform.compliance.control.dao;

import com.dravera.pas.platform.compliance.model.CRModelFactory;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.internal.PASMessages;

/**
 * Factory for compliance rules.
 */
public class CRuleFactory {

	/** The default attribute value for {@link CRuleType#HEADER_COMMENT}. */
	public static final String HEADER_COMMENT_DEFAULT_ATTRIBUTE_VALUE = PASMessages.CRuleFactory_HeaderCommentDefaultAttributeValue;

	/** The default attribute value for MAX_OVERALL_LINES of the POU. */
	private static final int POU_MAX_OVERALL_LINES_DEFAULT_ATTRIBUTE_VALUE = 200;

	/** The default attribute value for LD_POU_MAX_RUNGS of the POU. */
	private static final int LD_POU_MAX_RUNGS_DEFAULT_ATTRIBUTE_VALUE = 40;

	/** The default attribute value for LD_POU_MAX_RUNG_ELEMENTS of the POU. */
	private static final int LD_POU_MAX_RUNG_ELEMENTS_DEFAULT_ATTRIBUTE_VALUE = 40;

	/** The default attribute value for multi max rows. */
	private static final int MULTI_MAX_ROWS_DEFAULT_ATTRIBUTE_VALUE = 45;

	/** The default attribute value for multi max columns. */
	private static final int MULTI_MAX_COLUMNS_DEFAULT_ATTRIBUTE_VALUE = 24;

	/** The regular expression for {@link CRuleType#VARIABLE_NAME_FORMAT}. */
	public static final String VARIABLE_NAME_FORMAT_DEFAULT_REGULAR_EXPRESSION = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a|fi|lfi)_[_0-9a-zA-Z]+";

	/** The default attribute value for MAX_INPUTS_AND_OUTPUTS of the POU. */
	private static final int POU_MAX_INPUTS_AND_OUTPUTS_DEFAULT_ATTRIBUTE_VALUE = 20;

	/** The default attribute value for MAX_LOCALS of the POU. */
	private static final int POU_MAX_LOCALS_DEFAULT_ATTRIBUTE_VALUE = 100;

	/**
	 * Creates a rule of the given type and state. Types that have attributes get their defaults
	 * here; all other types get no attributes. Attribute keys are enum names, which are the same
	 * strings ComplianceUtil reads back.
	 */
	public ComplianceRule createComplianceRule(CRuleType type, CRuleState state) {
		ComplianceRule complianceRule = CRModelFactory.eINSTANCE.createComplianceRule();
		complianceRule.setType(type);
		complianceRule.setState(state);
		// Add default values.
		switch (type) {
		case POU_MAX_OVERALL_LINES:
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY.name(),
					POU_MAX_OVERALL_LINES_DEFAULT_ATTRIBUTE_VALUE);
			break;
		case HEADER_COMMENT:
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.HEADER_COMMENT_ATTRIBUTE_KEY.name(),
					HEADER_COMMENT_DEFAULT_ATTRIBUTE_VALUE);
			break;
		case LD_POU_MAX_DIAGRAM_SIZE:
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.LD_POU_MAX_RUNGS_ATTRIBUTE_KEY.name(),
					LD_POU_MAX_RUNGS_DEFAULT_ATTRIBUTE_VALUE);
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY.name(),
					LD_POU_MAX_RUNG_ELEMENTS_DEFAULT_ATTRIBUTE_VALUE);
			break;
		// ComplianceUtil casts these values to int, so they must stay Integer; the defaults are 45
		// rows by 24 columns.
		case MULTI_MAX_PAGE_SIZE:
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.MULTI_MAX_ROWS_ATTRIBUTE_KEY.name(),
					MULTI_MAX_ROWS_DEFAULT_ATTRIBUTE_VALUE);
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.MULTI_MAX_COLUMNS_ATTRIBUTE_KEY.name(),
					MULTI_MAX_COLUMNS_DEFAULT_ATTRIBUTE_VALUE);
			break;
		// The optional "G_" and then "I_" or "Q_" prefixes come before a type token, then "_" and
		// at least one character from [_0-9a-zA-Z]. For example, "G_I_b_start" matches this
		// pattern.
		case VARIABLE_NAME_FORMAT:
			complianceRule.getAttributes().put(
					ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name(),
					VARIABLE_NAME_FORMAT_DEFAULT_REGULAR_EXPRESSION);
			break;
		case POU_MAX_INPUTS_AND_OUTPUTS:
			complianceRule.getAttributes().put(
					ComplianceRuleAttributesEnum.POU_MAX_INPUTS_AND_OUTPUTS_ATTRIBUTE_KEY.name(),
					POU_MAX_INPUTS_AND_OUTPUTS_DEFAULT_ATTRIBUTE_VALUE);
			break;
		case POU_MAX_LOCALS:
			complianceRule.getAttributes().put(ComplianceRuleAttributesEnum.POU_MAX_LOCALS_ATTRIBUTE_KEY.name(),
					POU_MAX_LOCALS_DEFAULT_ATTRIBUTE_VALUE);
			break;
		default:
			break;
		}
		return complianceRule;
	}

}

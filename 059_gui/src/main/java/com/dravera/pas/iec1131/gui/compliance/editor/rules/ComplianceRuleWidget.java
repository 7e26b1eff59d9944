/*
 * Maps each compliance rule type to the localized name the compliance editor shows for it. Rule
 * types without an entry here fall back to their enum literal.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.model.CRuleType;

/**
 * The compliance editor's widget of a rule; here only the name the editor shows for a rule
 * type, which the compliance report prints as the rule's title.
 */
public class ComplianceRuleWidget {

	/**
	 * @return the name the compliance editor shows for the rule type
	 */
	public static String getCRuleTypeGuiName(CRuleType cRuleType) {
		// Each case returns a message from ResourceMessages. A null rule type throws
		// NullPointerException at this switch, because Java switches on enums dereference the
		// value.
		switch (cRuleType) {
		case GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS:
			return ResourceMessages.ComplianceEditor_GlobalWrittenToInFBRuleName;
		case POU_MAX_OVERALL_LINES:
			return ResourceMessages.ComplianceEditor_PouMaxOverallLinesRuleName;
		case HEADER_COMMENT:
			return ResourceMessages.ComplianceEditor_HeaderCommentRuleName;
		case LOCATED_OUTPUT_WRITTEN_TO_ONCE:
			return ResourceMessages.ComplianceEditor_LocatedOutputWrittenToOnceRuleName;
		case LD_POU_MAX_DIAGRAM_SIZE:
			return ResourceMessages.ComplianceEditor_LdPouMaxDiagramSizeRuleName;
		case MULTI_MAX_PAGE_SIZE:
			return ResourceMessages.ComplianceEditor_MultiMaxPageSizeRuleName;
		case LOCATED_VARIABLE_COMMENT:
			return ResourceMessages.ComplianceEditor_LocatedVariableCommentRuleName;
		case GLOBAL_VARIABLE_COMMENT:
			return ResourceMessages.ComplianceEditor_GlobalVariableCommentRuleName;
		case VARIABLE_NAME_FORMAT:
			return ResourceMessages.ComplianceEditor_VariableNameFormatRuleName;
		case CODE_REVIEW:
			return ResourceMessages.ComplianceEditor_CodeReviewRuleName;
		case POU_MAX_INPUTS_AND_OUTPUTS:
			// The input-and-output limit and the local-variable limit each have their own message
			// key.
			return ResourceMessages.ComplianceEditor_PouMaxInputAndOutputOnceRuleName;
		case POU_MAX_LOCALS:
			return ResourceMessages.ComplianceEditor_PouMaxLocalsRuleName;
		default:
			// New rule types added to CRuleType still get a label here, their literal, until a
			// message is added for them.
			return cRuleType.getLiteral();
		}
	}
}

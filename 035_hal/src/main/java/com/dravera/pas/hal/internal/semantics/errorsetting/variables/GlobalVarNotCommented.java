/*
 * Applies the global-variable comment rule to each variable of a global variable section. Reading
 * whether the rule is active, finding the name node, checking for a comment and setting the error
 * are all delegated to ComplianceRuleCheck.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ComplianceRuleCheck;

/**
 * Compliance rule GLOBAL_VARIABLE_COMMENT: each global variable has a comment on the lines of its
 * declaration. Parameter: the variable name.
 */
public class GlobalVarNotCommented extends ErrorSetter {

	public GlobalVarNotCommented(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		// Whether the rule is active is read once per section, not once per variable.
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.GlobalVarCommeted);
		for (PVariable variable : ComplianceRuleCheck.variables(node)) {
			TextNode name = ComplianceRuleCheck.nameNode(variable);
			// When the rule is inactive, missing is false for every variable, yet setError is
			// still called. Turning the rule off is therefore handled on the same path as a
			// variable that has a comment.
			boolean missing = active && !ComplianceRuleCheck.hasCommentOnLine(node, variable);
			// The finding is placed on the variable's name node, with the trimmed name text as its
			// parameter.
			ComplianceRuleCheck.setError(_astCtrler, ErrorType.GlobalVarCommeted, name,
					ErrorCodes.CRULE_GLOBAL_MISSING_COMMENT, missing, name.toString().trim());
		}
	}
}

/*
 * On entering a POU, global or function variable section, applies the located-variable comment
 * rule to each variable that has a location prefix. Reading the rule's state, checking for a
 * comment and setting the error are done by ComplianceRuleCheck.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ComplianceRuleCheck;

/**
 * Compliance rule LOCATED_VARIABLE_COMMENT: each located variable (AT %I.., %Q..) has a comment on
 * the lines of its declaration. Parameter: the variable name.
 */
public class LocatedVarNotCommented extends ErrorSetter {

	public LocatedVarNotCommented(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof AVarSection || node instanceof AGlobalVarSection || node instanceof AFunctionVarSection) {
			// Read once per section, so all variables in one section are judged against the same
			// rule state.
			boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.LocVarCommeted);
			for (PVariable variable : ComplianceRuleCheck.variables(node)) {
				// Variables without a location prefix are skipped entirely, and no error is set or
				// removed on them.
				if (variable.getLocationPrefix() == null) {
					continue;
				}
				TextNode name = ComplianceRuleCheck.nameNode(variable);
				// When the rule is inactive, missing is false and setError is still called with
				// it, the same as for a commented variable.
				boolean missing = active && !ComplianceRuleCheck.hasCommentOnLine(node, variable);
				ComplianceRuleCheck.setError(_astCtrler, ErrorType.LocVarCommeted, name,
						ErrorCodes.CRULE_LOCVAR_MISSING_COMMENT, missing, name.toString().trim());
			}
		}
	}
}

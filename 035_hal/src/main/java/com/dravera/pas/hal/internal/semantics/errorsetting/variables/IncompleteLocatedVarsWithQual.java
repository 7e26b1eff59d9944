/*
 * On entry to any ordinary, input, output or global variable block, clears VAR_NO_QUALIFIER from
 * each of its variables. When the block has a qualifier, a LocatedVarQualifierChecker is then
 * applied to the block. Every other node kind returns at once.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Located variables (AT %I*, %Q*) take no qualifier: in a block with CONSTANT, RETAIN or
 * PERSISTENT each of them is reported by a {@link LocatedVarQualifierChecker}.
 */
public class IncompleteLocatedVarsWithQual extends ErrorSetter {

	public IncompleteLocatedVarsWithQual(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		PVarQualifier qualifier = null;
		if (node instanceof AOrdinaryVariables) {
			qualifier = ((AOrdinaryVariables) node).getVarQualifier();
		} else if (node instanceof AInputVariables) {
			qualifier = ((AInputVariables) node).getVarQualifier();
		} else if (node instanceof AOutputVariables) {
			qualifier = ((AOutputVariables) node).getVarQualifier();
		} else if (node instanceof AGlobalVariables) {
			qualifier = ((AGlobalVariables) node).getVarQualifier();
		} else {
			return;
		}
		// Removing the error from every variable first means that deleting the qualifier, or the
		// AT location, also removes the earlier reports.
		for (PVariable variable : VarExtensions.variables(node)) {
			removeError(variable, ErrorCodes.VAR_NO_QUALIFIER);
		}
		if (qualifier != null) {
			// The checker is given this setter and walks the whole block. A block without a
			// qualifier is never walked.
			node.apply(new LocatedVarQualifierChecker(this));
		}
	}
}

/*
 * Counts the interface variables of each POU element against the rule limit. A nested depth-first
 * walk sums the declared names of the input, output and in-out groups. ComplianceRuleCheck
 * supplies the rule state, the limit and the error setting.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Compliance rule POU_MAX_INPUTS_AND_OUTPUTS: a POU may have at most so many VAR_INPUT, VAR_OUTPUT
 * and VAR_IN_OUT variables together. Parameters: POU name, the count, the limit.
 */
public class MaxIOsExceeded extends ErrorSetter {
	public static final String KEY = "POU_MAX_INPUTS_AND_OUTPUTS_ATTRIBUTE_KEY";
	/**
	 * Used when the rule has no usable value under KEY.
	 */
	public static final int DEFAULT_LIMIT = 20;

	public MaxIOsExceeded(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		PPou pou = node.getPou();
		if (pou == null) {
			return;
		}
		final int[] count = { 0 };
		node.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node n) {
				if (n instanceof AInputVariables || n instanceof AOutputVariables || n instanceof AIOVariables) {
					for (PVariable variable : ComplianceRuleCheck.variablesOfGroup((PVariables) n)) {
						// Each declaration counts its names, at least one: VAR_INPUT a, b : INT; c
						// : BOOL; END_VAR plus VAR_OUTPUT q : INT; END_VAR gives 2 + 1 + 1 = 4.
						count[0] += Math.max(1, variable.getVarNames() != null ? variable.getVarNames().size() : 1);
					}
				}
			}
		});
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.MaxIOsExceeded);
		int limit = ComplianceRuleCheck.intAttribute(_astCtrler, ErrorType.MaxIOsExceeded, KEY, DEFAULT_LIMIT);
		// The error is always re-evaluated, so an inactive rule removes an earlier error; with the
		// default limit 20, a count of 21 is reported and 20 is not.
		ComplianceRuleCheck.setError(_astCtrler, ErrorType.MaxIOsExceeded, PouSections.errorNode(pou),
				ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED, active && count[0] > limit, PouSections.name(pou), count[0], limit);
	}
}

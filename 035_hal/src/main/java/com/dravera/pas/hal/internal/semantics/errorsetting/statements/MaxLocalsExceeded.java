/*
 * Counts the local variables of each POU and reports the POU when rule POU_MAX_LOCALS is active
 * and the count is above the limit. The limit comes from the rule's KEY attribute, or 100 when
 * that is unset. A nested adapter walks the whole POU element to do the counting, and the result
 * goes through ComplianceRuleCheck.setError on the POU's name.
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
 * Compliance rule POU_MAX_LOCALS: a POU may have at most so many local variables (VAR and
 * VAR_TEMP). Parameters: POU name, the count, the limit.
 */
public class MaxLocalsExceeded extends ErrorSetter {
	public static final String KEY = "POU_MAX_LOCALS_ATTRIBUTE_KEY";
	public static final int DEFAULT_LIMIT = 100;

	public MaxLocalsExceeded(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		// Overriding the case method means this setter does not walk the POU's children itself;
		// only the nested adapter below visits them.
		PPou pou = node.getPou();
		if (pou == null) {
			return;
		}
		// A one-element array lets the anonymous adapter add to the count, since a captured local
		// must be effectively final.
		final int[] count = { 0 };
		node.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node n) {
				if (n instanceof AOrdinaryVariables || n instanceof ATempVariables) {
					for (PVariable variable : ComplianceRuleCheck.variablesOfGroup((PVariables) n)) {
						// Each declaration counts its names, and always at least one: "a, b, c :
						// INT" adds 3.
						count[0] += Math.max(1, variable.getVarNames() != null ? variable.getVarNames().size() : 1);
					}
				}
			}
		});
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.MaxLocalsExceeded);
		int limit = ComplianceRuleCheck.intAttribute(_astCtrler, ErrorType.MaxLocalsExceeded, KEY, DEFAULT_LIMIT);
		// setError is called even when the rule is inactive, with a false condition; 101 locals
		// against the default limit of 100 are reported.
		ComplianceRuleCheck.setError(_astCtrler, ErrorType.MaxLocalsExceeded, PouSections.errorNode(pou),
				ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED, active && count[0] > limit, PouSections.name(pou), count[0], limit);
	}
}

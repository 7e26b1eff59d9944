/*
 * Compares the line count of each POU element with the rule limit. PouSections supplies the count,
 * the POU name and the node that carries the error; ComplianceRuleCheck supplies the rule state,
 * the limit and the error setting.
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
 * Compliance rule POU_MAX_OVERALL_LINES: a POU may take at most so many lines (VAR sections and
 * body together). Parameters: POU name, its lines, the limit.
 */
public class MaxLinesExceeded extends ErrorSetter {
	public static final String KEY = "POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY";
	/**
	 * Used when the rule has no numeric value under KEY; 201 lines are then reported and 200 are
	 * not.
	 */
	public static final int DEFAULT_LIMIT = 200;

	public MaxLinesExceeded(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		PPou pou = node.getPou();
		if (pou == null) {
			return;
		}
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.MaxLinesExceeded);
		int limit = ComplianceRuleCheck.intAttribute(_astCtrler, ErrorType.MaxLinesExceeded, KEY, DEFAULT_LIMIT);
		int lines = PouSections.lineCount(node);
		// Runs even when the rule is off, so switching it off removes an error set earlier.
		ComplianceRuleCheck.setError(_astCtrler, ErrorType.MaxLinesExceeded, PouSections.errorNode(pou),
				ErrorCodes.CRULE_MAX_LINES_EXCEEDED, active && lines > limit, PouSections.name(pou), lines, limit);
	}
}

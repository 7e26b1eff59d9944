/*
 * Applies the compliance rule for LD diagram size. The rung limit and per-rung element limit come
 * from the rule's attributes, falling back to 40 each. Each diagram body and each of its rungs
 * gets a compliance error when the rule is active and the count exceeds its limit. The overridden
 * case does not walk below the rungs.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ComplianceRuleCheck;

/**
 * Compliance rule LD_POU_MAX_DIAGRAM_SIZE: an LD body has at most so many rungs (networks), and
 * each rung at most so many elements. Parameters: the count, the limit.
 */
public class LDMaxSizeExceeded extends ErrorSetter {
	public static final String RUNGS_KEY = "LD_POU_MAX_RUNGS_ATTRIBUTE_KEY";
	public static final String ELEMENTS_KEY = "LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY";
	public static final int DEFAULT_RUNGS = 40;
	public static final int DEFAULT_ELEMENTS = 40;

	public LDMaxSizeExceeded(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// The rule's activity and limits are read again for every body, so attribute changes take
		// effect on the next check.
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.LDMaxSizeExceeded);
		int maxRungs = ComplianceRuleCheck.intAttribute(_astCtrler, ErrorType.LDMaxSizeExceeded, RUNGS_KEY, DEFAULT_RUNGS);
		int maxElements = ComplianceRuleCheck.intAttribute(_astCtrler, ErrorType.LDMaxSizeExceeded, ELEMENTS_KEY,
				DEFAULT_ELEMENTS);
		int rungs = node.getRungs().size();
		// Called even when the rule is inactive, with the condition false, so the rule never
		// reports while switched off. With 45 rungs and the limit at 40, the parameters are 45 and
		// 40.
		ComplianceRuleCheck.setError(_astCtrler, ErrorType.LDMaxSizeExceeded, node,
				ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED, active && rungs > maxRungs, rungs, maxRungs);
		for (PLDRung rung : node.getRungs()) {
			// A rung with a null node list counts as zero elements.
			int elements = rung.getLDNode() != null ? rung.getLDNode().size() : 0;
			ComplianceRuleCheck.setError(_astCtrler, ErrorType.LDMaxSizeExceeded, rung,
					ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED, active && elements > maxElements, elements, maxElements);
		}
	}
}

package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

/**
 * This class checks if there is a Transition before a parallel divergent and if there is a Step before a alternative divergent. <br>
 */
public class ElementBeforeDivergentChecker extends ASfcOnlyErrorSetter {
	public ElementBeforeDivergentChecker(AstController ctr) {
		super(ctr);
	}

	@Override public void caseADivergentSfcNode(ADivergentSfcNode divergentSfcNode) {
		//if the divergent doesn't contain any input, no need to check its previous node
		if	(divergentSfcNode.getNodeInputs() == null || divergentSfcNode.getNodeInputs().get(0) == null) return;

		PSfcNode previousSfcNode = (PSfcNode) divergentSfcNode.getNodeInputs().get(0);
		// A null alternative marks a parallel divergent, which must follow a transition; a step or
		// parallel convergent before it is an error.
		if (divergentSfcNode.getAlternative() == null) { //pDivergent
			if ((previousSfcNode instanceof AConvergentSfcNode && ((AConvergentSfcNode) previousSfcNode).getAlternative() == null) || previousSfcNode instanceof AStepSfcNode) {
				createSfcNodeError(divergentSfcNode, ErrorCodes.SFC_MISSING_TRANSITION_B4_P_DIVERGENT);
			}
		} else { // Alternative-Divergent
			// An alternative divergent must follow a step; a transition or alternative convergent
			// before it is an error.
			if ((previousSfcNode instanceof AConvergentSfcNode && ((AConvergentSfcNode) previousSfcNode).getAlternative() != null) || previousSfcNode instanceof ATransitionSfcNode) {
				createSfcNodeError(divergentSfcNode, ErrorCodes.SFC_MISSING_STEP_B4_A_DIVERGENT);
			}
		}
	}
}

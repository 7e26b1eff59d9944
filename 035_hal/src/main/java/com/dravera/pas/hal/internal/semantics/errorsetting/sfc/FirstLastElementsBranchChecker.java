/*
 * Validates the nodes at the start and end of SFC branches. At a divergent node, every output is
 * checked as a branch's first element; at a convergent node, every input is checked as a branch's
 * last element. The allowed kinds depend on whether the node is alternative or parallel. A node of
 * the wrong kind gets the error itself, rather than the divergent or convergent node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.List;

/**
 * This class checks the first and last elements of alternative and parallel branches.
 */
public class FirstLastElementsBranchChecker extends ASfcOnlyErrorSetter {
	public FirstLastElementsBranchChecker(AstController ctr) {
		super(ctr);
	}

	@Override public void caseADivergentSfcNode(ADivergentSfcNode node) {
		List<PSfcNode> nodeOutputs = node.getNodeOutputs();
		if (node.getAlternative() != null) {// Alternative = True
			for (PSfcNode nextSfcNode : nodeOutputs) {
				// Because && binds tighter than ||, this reads: neither a transition nor a
				// divergent, or a parallel divergent. So an alternative branch may start with a
				// transition or a nested alternative divergent, and a step there is reported.
				if (!(nextSfcNode instanceof ATransitionSfcNode) && !(nextSfcNode instanceof ADivergentSfcNode) || ((nextSfcNode instanceof ADivergentSfcNode) && ((ADivergentSfcNode) nextSfcNode).getAlternative() == null)) {
					createSfcNodeError(nextSfcNode, ErrorCodes.SFC_FIRST_ELEMENT_ALT_BRANCH);
				}
			}
		} else {// Parallel = true
			for (PSfcNode nextSfcNode : nodeOutputs) {
				// A parallel branch may start with a step, a jump or a nested parallel divergent.
				// A transition or an alternative divergent there is reported.
				if (!(nextSfcNode instanceof AStepSfcNode) && !(nextSfcNode instanceof AJumpSfcNode) && !(nextSfcNode instanceof ADivergentSfcNode) || ((nextSfcNode instanceof ADivergentSfcNode) && ((ADivergentSfcNode) nextSfcNode).getAlternative() != null)) {
					createSfcNodeError(nextSfcNode, ErrorCodes.SFC_FIRST_ELEMENT_PARA_BRANCH);
				}
			}
		}
	}

	@Override public void caseAConvergentSfcNode(AConvergentSfcNode node) {
		List<PSfcNode> nodeInputs = node.getNodeInputs();
		if (node.getAlternative() != null) {// Alternative = true
			for (PSfcNode previousSfcNode : nodeInputs) {
				// An alternative branch may end with a transition, a jump or a nested alternative
				// convergent; a step there is reported.
				if (!(previousSfcNode instanceof ATransitionSfcNode) && !(previousSfcNode instanceof AJumpSfcNode) &&
						!(previousSfcNode instanceof AConvergentSfcNode) || ((previousSfcNode instanceof AConvergentSfcNode) && ((AConvergentSfcNode) previousSfcNode).getAlternative() == null)) {
					createSfcNodeError(previousSfcNode, ErrorCodes.SFC_LAST_ELEMENT_ALT_BRANCH);
				}
			}
		} else {// Parallel = true
			for (PSfcNode previousSfcNode : nodeInputs) {
				// A parallel branch may end with a step, a jump or a nested parallel convergent;
				// for example, a transition as the last element is reported.
				if (!(previousSfcNode instanceof AStepSfcNode) && !(previousSfcNode instanceof AJumpSfcNode) && !(previousSfcNode instanceof AConvergentSfcNode) || ((previousSfcNode instanceof AConvergentSfcNode) && ((AConvergentSfcNode) previousSfcNode).getAlternative() != null)) {
					createSfcNodeError(previousSfcNode, ErrorCodes.SFC_LAST_ELEMENT_PARA_BRANCH);
				}
			}
		}
	}
}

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
 * This class checks if there is a missing Transition between two steps or a step before a Jump. <br>
 */
public class MissingTransitionChecker extends ASfcOnlyErrorSetter {
	public MissingTransitionChecker(AstController ctr) {
		super(ctr);
	}

	@Override public void caseAStepSfcNode(AStepSfcNode stepSfcNode) {

		List<PSfcNode> nodeInputs = stepSfcNode.getNodeInputs();

		// if the step doesn't contain any input, no need to check its previous node
		if (nodeInputs != null && nodeInputs.get(0) != null) {
			// A step may follow a transition, any divergent, a jump or an alternative convergent;
			// a step or parallel convergent before it is an error.
			if (nodeInputs.get(0) instanceof ATransitionSfcNode || nodeInputs.get(0) instanceof ADivergentSfcNode || nodeInputs.get(0) instanceof AJumpSfcNode ||
					(nodeInputs.get(0) instanceof AConvergentSfcNode && ((AConvergentSfcNode) nodeInputs.get(0)).getAlternative() != null)) {
				return;
			} else {
				createSfcNodeError(stepSfcNode, ErrorCodes.SFC_MISSING_TRANSITION_B4_STEP);
			}
		}
	}

	@Override public void caseAJumpSfcNode(AJumpSfcNode jumpSfcNode) {
		List<PSfcNode> nodeInputs = jumpSfcNode.getNodeInputs();

		// if the jump doesn't contain any input, no need to check its previous node
		if (nodeInputs != null && nodeInputs.get(0) != null) {
			// A jump must follow a transition, divergent or alternative convergent; unlike a step,
			// a jump before a jump is an error.
			if (nodeInputs.get(0) instanceof ATransitionSfcNode || nodeInputs.get(0) instanceof ADivergentSfcNode || (nodeInputs.get(0) instanceof AConvergentSfcNode && ((AConvergentSfcNode) nodeInputs.get(0)).getAlternative() != null)) {
				return;
			} else {
				createSfcNodeError(jumpSfcNode, ErrorCodes.SFC_MISSING_TRANSITION_B4_JUMP);
			}
		}
	}

}

/*
 * Reports a transition whose first input is not an acceptable predecessor, attaching
 * SFC_MISSING_STEP keyed by the transition's id.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.List;

/**
 * This class checks if there is a missing step before a transition. <br>
 */
public class MissingStepChecker extends ASfcOnlyErrorSetter {
	public MissingStepChecker(AstController ctr) {
		super(ctr);
	}

	@Override public void caseATransitionSfcNode (ATransitionSfcNode transitionSfcNode) {
		// Only the first input is inspected. A null list or a null first entry means the
		// transition has no predecessor, and it is skipped.
		List<PSfcNode> nodeInputs = transitionSfcNode.getNodeInputs();

		// if the transition doesn't contain any input, no need to check its previous node
		if (nodeInputs != null && nodeInputs.get(0) != null) {
			PSfcNode previousSfcNode = nodeInputs.get(0);

			// Accepted predecessors are a step, any divergent, a parallel convergent (one whose
			// alternative is null) or a jump. For example, a transition fed directly by another
			// transition or by an alternative convergent is reported.
			if (!(previousSfcNode instanceof AStepSfcNode) && !(previousSfcNode instanceof ADivergentSfcNode) &&
					!(previousSfcNode instanceof AConvergentSfcNode && ((AConvergentSfcNode) previousSfcNode).getAlternative() == null) && !(previousSfcNode instanceof AJumpSfcNode)) {
				createNodeError(transitionSfcNode);
			}
		}
	}

	/**
	 * Same as the inherited createSfcNodeError, but with the code fixed to SFC_MISSING_STEP.
	 */
	private void createNodeError(PSfcNode sfcNode) {
		String idName = sfcNode.getNodeId().getText();
		sfcNode.addError(new IdableTextError(ErrorCodes.SFC_MISSING_STEP, idName));
	}

}

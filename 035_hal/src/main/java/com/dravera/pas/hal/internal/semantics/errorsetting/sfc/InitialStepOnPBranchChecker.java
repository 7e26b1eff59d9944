package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.List;

/**
 * This class checks if there is any Initial Step on the parallel branch in a SFC program.
 */
public class InitialStepOnPBranchChecker extends ASfcOnlyErrorSetter {
	public InitialStepOnPBranchChecker(AstController ctr) {
		super(ctr);
	}

	@Override
	public void caseAStepSfcNode(AStepSfcNode node) {
		boolean isInitialStep = node.getInitial() != null ? true : false;

		if (isInitialStep) {
			// check if this Initial Step is on a Parallel Branch
			int isBranch = 0;
			// Starts at zero: no parallel branch has been entered yet when the backward walk
			// begins.
			if (isStepWithinPBranch(node.getNodeInputs(), isBranch)) {
				// If condition is true, Initial Step is on a Parallel Branch
				createSfcNodeError(node, ErrorCodes.SFC_INITIAL_STEP_ON_PARA_BRANCH);
			}
		}
	}

	/**
	 * Travels backwards through the SFC Program to find out whether a step
	 * is on a Parallel Branch
	 * 
	 * @param previousNodes
	 *            the SFC nodes that lead to the current node
	 * @param branchCounter
	 *            the number of nested Parallel Branches that were entered
	 *            from their end while travelling backwards
	 * @return True if this step is inside a Parallel Branch, false if not.
	 */
	private boolean isStepWithinPBranch(List<PSfcNode> previousNodes, int branchCounter) {
		// This means this is the beginning of the routine, so there are no
		// previous SFC Nodes
		if (previousNodes == null || previousNodes.get(0) == null)
			return false;

		// Get the SFC Node before the node in question and analyse what kind of
		// element it is
		PSfcNode nextSfcNode = previousNodes.get(0);
		// Only the first input is followed, so for a convergent the walk goes back along its first
		// branch only.
		if (nextSfcNode instanceof ADivergentSfcNode) {
			// If it is, it could be a Alternative or Parallel Element

			if (((ADivergentSfcNode) nextSfcNode).getAlternative() != null) {
				// Alternative Branches do not change branchCounter
				return isStepWithinPBranch(nextSfcNode.getNodeInputs(), branchCounter);
			} else {
				// If its a Divergent by its Parallel element
				if (branchCounter == 0) {
					// the step is inside this Parallel Branch
					return true;
				} else {
					// leaving a nested Parallel Branch that was entered from its end
					branchCounter--;
					// Example: walking back past one parallel convergent sets the counter to 1;
					// its matching divergent brings it to 0 without flagging the step.
					return isStepWithinPBranch(nextSfcNode.getNodeInputs(), branchCounter);
				}
			}
		} else if (nextSfcNode instanceof AConvergentSfcNode && ((AConvergentSfcNode) nextSfcNode).getAlternative() == null) {
			// Parallel Convergent
			branchCounter++;
			// A parallel convergent reached backwards opens a branch the step is not inside, so
			// its divergent must be skipped later.
			return isStepWithinPBranch(nextSfcNode.getNodeInputs(), branchCounter);
		} else {
			// if none of these things, its not a Branch element(Parallel or
			// Alternative)
			return isStepWithinPBranch(nextSfcNode.getNodeInputs(), branchCounter);
		}

	}
}

package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLabelRef;
import com.dravera.pas.hal.util.SfcErrorsUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * <br>Jump shall stay in Branch/Sequence
 * <br>For each Jump:
 * "Algorithm":
 * <br>invisible root level branch (becomes a branch with no entry and no exit steps, maintain divergence, describes root level node)
 *    ...
 *    +-+-+-+-+-+-+-+
 *    | | | | | | | |
 *
 *    s1  branch2
 *
 * <br>e.g.: check targets of back jumps of s1: if it's inside the invisible root branch, correct. if it is in a different branch, error
 *           jump(s1) if not in root invisible branch, check target b2:s5 if in the invisible root branch then error otherwise correct
 *
 * <br>s1
 * <br>if {no jump} on level, nothing further to check
 * <br>	jump(s1)		-> invisible root branch => correct: same branch. different branch => error
 * <br>	jump(s6)		-> invisible root branch => error. same branch => correct: same branch. no branch (nested) => error
 * <br>s2
 * <br>if {jump} on level, check the jump target
 * <br>jump (s2)	if same level ibranching => different branch, yes-> correct; otherwise error
 * <br>jump (s6)  	error
 * <br>s4			convergent root node
 *
 */
public class SfcStepJumpWithinSameBranchSequenceChecker extends ASfcOnlyErrorSetter {
	public SfcStepJumpWithinSameBranchSequenceChecker(AstController ast) {
		super(ast);
		// Out: ErrorCodes.SFC_STEP_JUMP_NOT_WITHIN_SAME_BRANCH_SEQUENCE
	}

	@Override
	public void caseAJumpSfcNode(AJumpSfcNode node) {
		PIdable jumpName = node.getIdable();
		PLabelRef jumpRef = ((ALabelRefIdable)jumpName).getInstance();
		// Only a jump with a non-empty target label is checked; a missing or blank label is left
		// alone.
		if ((jumpRef != null) && (null != jumpRef.getLabelRef()) && (jumpRef.getLabelRef().getText() != null) && (!jumpRef.getLabelRef().getText().isEmpty()))
		{
			String targetSfcNodeId = ((ALabelRefIdable)jumpName).getInstance().getLabelRef().getText();
			// Null when the label names no step or more than one step, so ambiguous targets never
			// raise this error.
			AStepSfcNode jumpTarget = getTargetStepIfItIsASingleTarget(node);
			// The jump sits outside any branch, so it may only target a step that is also outside
			// a branch; an unresolved or ambiguous target (null) is not reported here.
			if (!SfcErrorsUtils.isElementWithinBranch(node.getNodeInputs(), 0))
			{
				if ((jumpTarget != null) && SfcErrorsUtils.isElementWithinBranch(jumpTarget.getNodeInputs(), 0))
					createSfcNodeErrorWithParams(node, Collections.singletonList(targetSfcNodeId), ErrorCodes.SFC_STEP_JUMP_NOT_WITHIN_SAME_BRANCH_SEQUENCE);
				//otherwise it´s OK
			}
			else
			{
				// This repeats the negation of the outer condition, so it always holds in this
				// else block.
				if (SfcErrorsUtils.isElementWithinBranch(node.getNodeInputs(), 0))
				{
					if ((jumpTarget != null) && (!SfcErrorsUtils.isElementWithinBranch(jumpTarget.getNodeInputs(), 0)))
						createSfcNodeErrorWithParams(node, Collections.singletonList(targetSfcNodeId), ErrorCodes.SFC_STEP_JUMP_NOT_WITHIN_SAME_BRANCH_SEQUENCE);

					// Both are inside branches, so they must share the same convergent/divergent
					// limits; differing limit strings mean the jump leaves its own branch
					// sequence.
					if ((jumpTarget != null) && SfcErrorsUtils.isElementWithinBranch(jumpTarget.getNodeInputs(), 0))
						if (!SfcErrorsUtils.identifySfcConvergentDivergentNodeLimits(node).contentEquals(SfcErrorsUtils.identifySfcConvergentDivergentNodeLimits(jumpTarget)))
							createSfcNodeErrorWithParams(node, Collections.singletonList(targetSfcNodeId), ErrorCodes.SFC_STEP_JUMP_NOT_WITHIN_SAME_BRANCH_SEQUENCE);
				}
			}
		}
	}

	/**
	 * a jump is only not ambiguous if it has exactly one target candidate
	 * @param jump the jump whose target step is searched
	 * @return an AStepSfcNode or, if not available or multiple available, null
	 */
	private AStepSfcNode getTargetStepIfItIsASingleTarget(AJumpSfcNode jump) {
		PIdable jumpName = jump.getIdable();
		String targetSfcNodeId = ((ALabelRefIdable)jumpName).getInstance().getLabelRef().getText();
		// Assumes the jump is a direct child of the SFC diagram body; any other parent fails the
		// cast.
		ASfcDiagramBody sfcBody = ((ASfcDiagramBody)jump.parent());
		List<AStepSfcNode> sameNameNodes = sfcBody.getSfcNodes().stream().
				filter(n -> n instanceof AStepSfcNode)
				.map(n -> (AStepSfcNode)n)
				.filter(new StepHasNamePredicate(targetSfcNodeId))
				.collect(Collectors.toList());
		// Duplicate step names yield null, the same as no match, so an ambiguous target is skipped
		// by the caller.
		return (sameNameNodes.size() == 1)?sameNameNodes.get(0) : null;
	}

	class StepHasNamePredicate implements Predicate<AStepSfcNode>
	{
		private String _nameToMatch;
		
		public StepHasNamePredicate(String name)
		{
			// Names are compared in lower case, so the match ignores case, e.g. "Step1" matches
			// "STEP1".
			_nameToMatch = name.toLowerCase();
		}
		
		@Override
		public boolean test(AStepSfcNode step)
		{
			ALabelIdable label = (ALabelIdable)step.getIdable();	// label value is the data for LBLs jump target name, we need to match that
			
			// A step without a usable non-empty label never matches, so it can never be a jump
			// target.
			if ((null != label) && (label.getJumpTarget() != null) && (label.getJumpTarget().getLabel() != null) 
					&& (label.getJumpTarget().getLabel().getText() != null) && (!label.getJumpTarget().getLabel().getText().isEmpty()))
			{
				return label.getJumpTarget().getLabel().getText().toLowerCase().equals(_nameToMatch);
			}
			else
				return false;
		}
	}
}

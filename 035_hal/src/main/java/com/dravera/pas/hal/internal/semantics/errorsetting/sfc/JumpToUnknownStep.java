/*
 * Reuses the jump-target check of AJumpToUnknown for SFC and reports a bad target as
 * SFC_JUMP_TARGET_NOT_STEP. The step, transition and function element cases, along with LD and IL
 * bodies, are given empty bodies, so this check does no work on them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AJumpToUnknown;

public class JumpToUnknownStep extends AJumpToUnknown {

	public JumpToUnknownStep(AstController ctr){  
		super(ctr);
	}

	@Override protected ErrorCodes getErrorCode() {
		return ErrorCodes.SFC_JUMP_TARGET_NOT_STEP;
	}

	@Override public void caseAStepSfcNode(AStepSfcNode stepSfcNode) {}
	@Override public void caseATransitionSfcNode(ATransitionSfcNode transistionSfcNode) {}
	@Override public void caseAFunctionElem(AFunctionElem functionElem) {}
	@Override public void caseALDDiagramBody(ALDDiagramBody ldBody) {}
	public void caseAIlInstructionsBody(AIlInstructionsBody ilBody) {}
}

/*
 * Serves as the base for SFC-only checks. It offers helpers that attach an id-keyed
 * IdableTextError to an SFC node, and it replaces a wide set of visitor cases with empty bodies. A
 * subclass overrides only the SFC node kinds it inspects, such as divergent or step nodes, and
 * every other listed case does nothing. Function elements, global declarations, types, variable
 * sections, ST, LD and IL bodies, and unrecognised elements are therefore not handled by these
 * setters.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.List;

/**
 * Contains Helper-Methods that can be used within SFC-Only ErrorSetters
 */
public class ASfcOnlyErrorSetter extends ErrorSetter {
	/**
	 * The constructor is protected, so an instance is created only through a subclass.
	 */
	protected ASfcOnlyErrorSetter(AstController ctr){
		super(ctr);
	}
	/**
	 * The error carries the node's id text rather than a text position, so it is located by node
	 * identity.
	 */
	protected void createSfcNodeError(PSfcNode SfcNode, ErrorCodes errorCode) {
		String idName = SfcNode.getNodeId().getText();
		SfcNode.addError(new IdableTextError(errorCode, idName));
	}
	/**
	 * Works like createSfcNodeError but also passes extra message parameters along with the code.
	 */
	protected void createSfcNodeErrorWithParams(PSfcNode SfcNode, List<String> params, ErrorCodes errorCode) {
		String idName = SfcNode.getNodeId().getText();
		SfcNode.addError(new IdableTextError(errorCode, params, idName));
	}

	/**
	 * These are empty defaults for each SFC node and action kind. A subclass that checks one kind
	 * overrides only that case and leaves the rest inert.
	 */
	@Override public void caseAStepSfcNode(AStepSfcNode sfcNode) {}
	public void caseAJumpSfcNode(AJumpSfcNode jumpSfcNode) {}
	public void caseAConvergentSfcNode(AConvergentSfcNode convergentSfcNode) {}
	@Override public void caseATransitionSfcNode(ATransitionSfcNode transistionSfcNode) {}
	public void caseADivergentSfcNode(ADivergentSfcNode divergentSfcNode) {}
	public void caseAVariableSfcAction(AVariableSfcAction variableSfcAction) {}
	public void caseAFunctionCallSfcAction(AFunctionCallSfcAction fcSfcAction) {}
	public void caseAFbInvocationSfcAction(AFbInvocationSfcAction fiSfcAction) {}
	/**
	 * Non-SFC elements and bodies are emptied so that SFC checks do no work on them. Where
	 * traversal runs through these cases, nothing inside them is reached either.
	 */
	@Override public void caseAFunctionElem(AFunctionElem functionElem) {}
	@Override public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem globalDeclsElem) {}
	@Override public void caseATypesElem(ATypesElem typesElem) {}
	@Override public void caseAStatementsBody(AStatementsBody stBody) {}
	@Override public void caseALDDiagramBody(ALDDiagramBody ldBody) {}
	public void caseAIlInstructionsBody(AIlInstructionsBody ilBody) {}
	@Override public void caseAVarSection(AVarSection varSection) {}
	@Override public void caseAUnrecognisedElem(AUnrecognisedElem node) {}
}

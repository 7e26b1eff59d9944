package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor class used to collect the ids of variable actions, separated into
 * actions with a variable and actions without one.
 */
public class SFCActionVarsIdGetter extends ASfcOnlyDepthFirstAdapter {

	/**
	 * All ids of actions having a variable.  
	 */
	private List<String> _actionVarsWithNameId = new ArrayList<String>();

	/**
	 * All ids of actions which don't have variables.  
	 */
	private List<String> _emptyActionsId = new ArrayList<String>();

	/**
	 * Sorts the action id into the list of actions with or without a variable.
	 */
	public void caseAVariableSfcAction(AVariableSfcAction node) {
		// Adds all actions with a variable.
		if (((AOperandIdable)node.getIdable()).getOperand() != null) {
			// Node ids are stored as text in visit order; duplicate ids are kept, not merged.
			_actionVarsWithNameId.add(node.getNodeId().getText());
		}
		// Adds an action which doesn't have a variable.
		else {
			_emptyActionsId.add(node.getNodeId().getText());
		}
	}

	/**
	 * @return A pair of the ids of actions without a variable and the ids of
	 *         actions with a variable.
	 */
	public Pair<List<String>> getActionVarTypes() {
		// The first element holds actions without a variable, the second holds those with one;
		// both are the live lists, not copies.
		return new Pair<List<String>>(_emptyActionsId, _actionVarsWithNameId);
	}

	/**
	 * This method descends in the tree to visit steps of the SFC.
	 */
	@Override
	public void caseAStepSfcNode(AStepSfcNode node) {
		// Descends into the step so its actions are reached.
		super.caseAStepSfcNode(node);
	}

	/**
	 * Function call and FB invocation actions are deliberately not collected; only variable
	 * actions count.
	 */
	public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node) {
		// NOOP
	}

	public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node) {
		// NOOP
	}

	/**
	 * Transitions, jumps and branches are not descended into, because actions only sit below
	 * steps.
	 */
	@Override
	public void caseATransitionSfcNode(ATransitionSfcNode node) {
		// NOOP
	}

	public void caseAJumpSfcNode(AJumpSfcNode node) {
		// NOOP
	}

	public void caseADivergentSfcNode(ADivergentSfcNode node) {
		// NOOP
	}

	public void caseAConvergentSfcNode(AConvergentSfcNode node) {
		// NOOP
	}
	
}

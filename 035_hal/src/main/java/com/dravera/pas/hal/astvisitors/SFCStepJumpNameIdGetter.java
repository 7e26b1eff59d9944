package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the ids of steps and jumps to their label names.
 */
public class SFCStepJumpNameIdGetter extends ASfcOnlyDepthFirstAdapter {

	/**
	 * to be mapped step identifier to its step label
	 */
	private Map<String,String> _stepJumpIdToName = new HashMap<String, String>();
	
	@Override
	public void caseAStepSfcNode(AStepSfcNode node) {
		// The cast assumes every step carries a label idable; any other idable throws
		// ClassCastException.
		ALabelIdable lIdable = (ALabelIdable)node.getIdable();
		String stepIdentifier = lIdable.getNodeId().getText();
		String stepName = lIdable.getJumpTarget().getLabel().getText();
		// A later entry with the same id replaces the earlier one.
		_stepJumpIdToName.put(stepIdentifier, stepName);
	}
	
	/**
	 * Maps the jump id to the referenced label name, like
	 * {@link SFCStepJumpNameIdGetter#caseAStepSfcNode(AStepSfcNode)} does for steps.
	 */
	public void caseAJumpSfcNode(AJumpSfcNode node) {
		// The cast assumes every jump carries a label reference idable.
		ALabelRefIdable jIdable = (ALabelRefIdable)node.getIdable();
		String jumpIdentifier = jIdable.getNodeId().getText();
		String jumpName = jIdable.getInstance().getLabelRef().getText();
		_stepJumpIdToName.put(jumpIdentifier, jumpName);
	}
	
	/**
	 * retrieves the map of available step id's related to their name. returns an empty
	 * map in case this visitor hasn't performed any action before.
	 * @return map of available step id's related to their name.
	 */
	public Map<String,String> getStepIdToNameMap() {
		return _stepJumpIdToName;
	}

	/**
	 * Transitions and branches carry no step or jump names, so they are skipped.
	 */
	@Override
	public void caseATransitionSfcNode(ATransitionSfcNode node) {
		// NOOP
	}

	public void caseADivergentSfcNode(ADivergentSfcNode node) {
		// NOOP
	}

	public void caseAConvergentSfcNode(AConvergentSfcNode node) {
		// NOOP
	}

}

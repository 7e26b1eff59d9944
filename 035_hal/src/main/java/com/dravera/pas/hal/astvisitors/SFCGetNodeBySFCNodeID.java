package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Finds the SFC node whose node id or idable node id matches the given id
 * (case-insensitive) and stops visiting once found.
 */
public class SFCGetNodeBySFCNodeID extends ASfcOnlyDepthFirstAdapter {

	/**
	 * Id being searched
	 */
	private String _id;
	
	/**
	 * Found node.
	 */
	private TextNode _foundNode;
	
	/**
	 * Id of node from AIdable.
	 */
	private String _foundNodeWithNameId;
	
	/**
	 * @param id
	 */
	public SFCGetNodeBySFCNodeID(String id) {
		_id = id;
	}
	
	/**
	 * @return the found node.
	 */
	public TextNode getFoundNode() {
		return _foundNode;
	}
	
	/**
	 *
	 * @return the found node's name id
	 */
	public String getFoundNodeWithNameId() {
		return _foundNodeWithNameId;
	}
	
	/**
	 * @param name
	 */
	public void setIDToFind(String name) {
		// Clears earlier results first so a previous hit cannot be mistaken for a hit on the new
		// id.
		reset();
		_id = name;
	}
	
	/**
	 * Resets the search results.
	 */
	public void reset() {
		_foundNode = null;
		_foundNodeWithNameId = null;
		_stopVisiting = false;
	}

	/**
	 * Checks the step's ids and descends into the step.
	 */
	@Override
	public void caseAStepSfcNode(final AStepSfcNode node) {
		// The step is checked before its children; if it matches, the stop flag keeps its actions
		// from overwriting the result.
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), getPIadableNodeIdText(node.getIdable()));
		super.caseAStepSfcNode(node);
	}

	/**
	 * Checks the ids of a variable action.
	 */
	public void caseAVariableSfcAction(AVariableSfcAction node) {
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), getPIadableNodeIdText(node.getIdable()));
	}

	public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node) {
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), getPIadableNodeIdText(node.getIdable()));
	}
	
	public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node) {
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), getPIadableNodeIdText(node.getIdable()));
	}
	
	@Override
	public void caseATransitionSfcNode(ATransitionSfcNode node) {
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), getPIadableNodeIdText(node.getIdable()));
	}

	public void caseAJumpSfcNode(AJumpSfcNode node) {
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), getPIadableNodeIdText(node.getIdable()));
	}

	public void caseADivergentSfcNode(ADivergentSfcNode node) {
		// Divergent and convergent nodes have no idable, so only their own id can match.
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), null);
	}

	public void caseAConvergentSfcNode(AConvergentSfcNode node) {
		checkNodeIds(node, getTkIdentifierText(node.getNodeId()), null);
	}

	/**
	 * @param idab
	 * @return the <code>AIdable</code> node Id text or null if { @code
	 *         idab} or {@code AIdable.getNodeId()} is null
	 */
	private String getPIadableNodeIdText(final PIdable idab) {
		return (idab != null && idab.getNodeId() != null) ? idab.getNodeId()
				.getText() : null;
	}

	/**
	 * @param tkIdentifier
	 * @return the TkIdentifier text value; null if {@code tkIdentifier} is null
	 */
	private String getTkIdentifierText(final TTkIdentifier tkIdentifier) {
		return (tkIdentifier != null) ? tkIdentifier.getText() : null;
	}

	/**
	 * @param node
	 *            node being checked
	 * @param nodeId the node's own id.
	 * @param idab the id of the node's idable.
	 */
	private void checkNodeIds(final TextNode node, final String nodeId,
			final String idab) {
		// Calling equalsIgnoreCase on _id tolerates a null nodeId or idab, which simply never
		// match, but _id itself must not be null.
		if (_id.equalsIgnoreCase(nodeId) || _id.equalsIgnoreCase(idab)) {
			_foundNode = node;
			_stopVisiting = true;
			// Holds the idable id even when the match came through the node id, so it is null for
			// branch nodes.
			_foundNodeWithNameId = idab;
		}
	}
}

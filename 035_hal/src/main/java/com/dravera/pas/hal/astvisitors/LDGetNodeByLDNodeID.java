/*
 * Walks a tree for the first LD node whose id text equals the wanted id exactly, case included.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

/**
 * Finds the LD element (contact, coil, block, ...) of a given element id in the tree it is applied
 * to.
 */
public class LDGetNodeByLDNodeID extends DepthFirstAdapter {
	private String _idToFind;
	private PLDNode _foundNode;

	/**
	 * With this constructor the id must be set before applying, or nothing is found.
	 */
	public LDGetNodeByLDNodeID() {
	}

	public LDGetNodeByLDNodeID(String idToFind) {
		_idToFind = idToFind;
	}

	public void setIDToFind(String idToFind) {
		_idToFind = idToFind;
		// Clearing the result lets the next search begin fresh.
		_foundNode = null;
	}

	/**
	 * The element found, null when there is none.
	 */
	public PLDNode getFoundNode() {
		return _foundNode;
	}

	@Override
	public void defaultIn(Node node) {
		// Once a node is found, later nodes are ignored.
		if (_foundNode == null && node instanceof PLDNode && ((PLDNode) node).getNodeId() != null
				&& ((PLDNode) node).getNodeId().getText().equals(_idToFind)) {
			_foundNode = (PLDNode) node;
		}
	}
}

/*
 * Records, while the instance tree is walked, the chain of nodes from the starting node to the
 * current one, and copies that chain whenever the current node's data type equals the wanted type
 * ignoring case. inInstTreeNode and outInstTreeNode must come in matching pairs for the chain to
 * stay right.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPOUInstOnly;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Walks the POU instances of an instance tree and collects the paths from the node it is applied
 * to down to each instance of the given POU type (the type compared without regard to case).
 */
public class ITVisitorPouPathFromCollector extends ITVisitorPOUInstOnly {

	private final String _pouType;
	/**
	 * Filled at the end on entry and emptied from the end on exit, so it always runs from the
	 * starting node to the node being visited.
	 */
	private final Deque<IITNode> _currentPath = new ArrayDeque<IITNode>();
	private final ArrayList<ArrayList<IITNode>> _paths = new ArrayList<ArrayList<IITNode>>();

	/**
	 * @param astController the controller of the AST the instance tree belongs to
	 * @param pouType the name of the POU type whose instances end the paths
	 */
	public ITVisitorPouPathFromCollector(AstController astController, String pouType) {
		super(astController);
		_pouType = pouType;
	}

	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_paths.clear();
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		_currentPath.add(node);
		// A null type matches nothing. Example: a walk from Main to check of type LIMIT with
		// "Limit" wanted stores [Main, check].
		if (_pouType != null && _pouType.equalsIgnoreCase(node.getDataType())) {
			_paths.add(new ArrayList<IITNode>(_currentPath));
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		_currentPath.removeLast();
	}

	/**
	 * @return the paths found, each from the node applied to down to an instance of the type
	 */
	public ArrayList<ArrayList<IITNode>> getPaths() {
		// The live list, which reset clears in place.
		return _paths;
	}
}

/*
 * Keeps a stack of the nodes from the start node to the current one and, at each node without
 * children, stores a copy of that stack as one path. For a start R with a leaf child A and a child
 * B whose only child is C, the paths are [R, A] and [R, B, C].
 */
package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;

import java.util.ArrayList;

/**
 * Collects the paths from the node it is applied to down to each leaf of the call tree, each
 * path from that node to the leaf.
 */
public class CTVisitorPathFromCollector extends CallTreeVisitor {
	private final ArrayList<ICallTreeNode> _currentPath = new ArrayList<ICallTreeNode>();
	private final ArrayList<ArrayList<ICallTreeNode>> _paths = new ArrayList<ArrayList<ICallTreeNode>>();

	/**
	 * Call this between walks; otherwise the paths of the earlier walk stay in the result.
	 */
	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_paths.clear();
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node) {
		_currentPath.add(node);
		if (node.getChildren() == null || node.getChildren().isEmpty()) {
			// A copy, because _currentPath keeps changing as the walk goes on.
			_paths.add(new ArrayList<ICallTreeNode>(_currentPath));
		}
	}

	@Override
	public void outCallTreeNode(ICallTreeNode node) {
		// Pops the node pushed in inCallTreeNode; the base walker runs the out hook for every
		// entered node, so the stack stays matched.
		_currentPath.remove(_currentPath.size() - 1);
	}

	/**
	 * The live list, which reset clears.
	 */
	public ArrayList<ArrayList<ICallTreeNode>> getPaths() {
		return _paths;
	}
}

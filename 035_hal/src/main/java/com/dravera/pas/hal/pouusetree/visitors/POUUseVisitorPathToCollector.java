/*
 * Records the upward paths from the node applyUp starts at. Each path is closed at the given root
 * or at a node without parents. _currentPath mirrors the branch walked toward the users, and each
 * closed branch is stored as a copy.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;

/**
 * Collects the paths of a POU use tree from the node it is applied to (with applyUp) up to the
 * given root: each path lists the nodes from that node up through the POUs using it to the root.
 */
public class POUUseVisitorPathToCollector extends POUUsageTreeVisitor {
	private final IPOUUsageNode _root;
	private final ArrayList<IPOUUsageNode> _currentPath = new ArrayList<IPOUUsageNode>();
	private final ArrayList<ArrayList<IPOUUsageNode>> _paths = new ArrayList<ArrayList<IPOUUsageNode>>();

	/**
	 * @param root the node the paths end at (the root of the use tree)
	 */
	public POUUseVisitorPathToCollector(IPOUUsageNode root) {
		_root = root;
	}

	@Override
	public void reset() {
		// The super call also clears the stop flag, so the collector can walk again.
		super.reset();
		_currentPath.clear();
		_paths.clear();
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		_currentPath.add(node);
		// Example: C is used by B, and B is used by the root R. Entering R gives the path [C,B,R].
		// A node with no parents also closes a path, even if it is not the root.
		if (node == _root || node.getParents() == null || node.getParents().isEmpty()) {
			_paths.add(new ArrayList<IPOUUsageNode>(_currentPath));
		}
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode node) {
		_currentPath.remove(_currentPath.size() - 1);
	}

	public ArrayList<ArrayList<IPOUUsageNode>> getPaths() {
		return _paths;
	}
}

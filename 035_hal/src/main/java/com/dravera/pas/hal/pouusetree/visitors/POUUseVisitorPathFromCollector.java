/*
 * Records every downward path, from the node the collector is applied to down to each leaf.
 * _currentPath grows in inPOUUsageNode and shrinks in outPOUUsageNode, so at any moment it mirrors
 * the branch being walked.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;

/**
 * Collects the paths of a POU use tree from the node it is applied to down to each leaf.
 */
public class POUUseVisitorPathFromCollector extends POUUsageTreeVisitor {
	private final ArrayList<IPOUUsageNode> _currentPath = new ArrayList<IPOUUsageNode>();
	private final ArrayList<ArrayList<IPOUUsageNode>> _paths = new ArrayList<ArrayList<IPOUUsageNode>>();

	public void reset() {
		_currentPath.clear();
		_paths.clear();
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		_currentPath.add(node);
		// A node with null or empty children is a leaf, and a copy of the current path is stored.
		// Example: for A using B and D, and B using C, the paths are [A,B,C] and [A,D].
		if (node.getChildren() == null || node.getChildren().isEmpty()) {
			_paths.add(new ArrayList<IPOUUsageNode>(_currentPath));
		}
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode node) {
		// Undoes the add made on entry. The base walk always pairs the two hooks.
		_currentPath.remove(_currentPath.size() - 1);
	}

	public ArrayList<ArrayList<IPOUUsageNode>> getPaths() {
		return _paths;
	}
}

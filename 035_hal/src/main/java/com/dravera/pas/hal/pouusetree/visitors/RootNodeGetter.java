/*
 * For each child of the root, runs one finder over that child's whole subtree. A child is kept if
 * the element occurs anywhere below it or is the child itself.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Gives the top POUs of a POU use tree (the root's children) that use a given POU, directly or
 * through others, or are it.
 */
public class RootNodeGetter {
	private final IPOUUsageNode _root;

	public RootNodeGetter(IPOUUsageNode root) {
		_root = root;
	}

	public Collection<IPOUUsageNode> getRootPOUNodes(Node elem) {
		Collection<IPOUUsageNode> roots = new ArrayList<IPOUUsageNode>();
		// A missing root, missing children or null element gives an empty result rather than an
		// error.
		if (_root == null || _root.getChildren() == null || elem == null) {
			return roots;
		}
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(elem);
		for (IPOUUsageNode top : _root.getChildren()) {
			// The found set accumulates over walks, so it must be cleared before each top POU.
			// Without this, every later POU would be reported once any earlier one matched.
			finder.reset();
			top.apply(finder);
			if (!finder.getFoundNodeList().isEmpty()) {
				roots.add(top);
			}
		}
		return roots;
	}
}

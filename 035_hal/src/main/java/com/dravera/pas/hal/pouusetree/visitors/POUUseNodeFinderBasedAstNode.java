/*
 * Gathers the tree nodes whose AST node is either the single node of interest or one of a
 * collection of them. The match is checked in inPOUUsageNode as the base walk enters each node.
 * The matches pile up in a set until reset is called.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Collection;
import java.util.HashSet;

/**
 * Finds the nodes of a POU use tree that stand for a given AST node (a POU's element), or for
 * any of a set of them.
 */
public class POUUseNodeFinderBasedAstNode extends POUUsageTreeVisitor {
	private Node _nodeOfInterest;
	private Collection<? extends Node> _nodesOfInterest;
	/**
	 * A set, so a node that is entered again on another branch is counted once.
	 */
	private final HashSet<IPOUUsageNode> _foundNodes = new HashSet<IPOUUsageNode>();

	public POUUseNodeFinderBasedAstNode(Node nodeOfInterest) {
		_nodeOfInterest = nodeOfInterest;
	}

	public POUUseNodeFinderBasedAstNode(Collection<? extends Node> nodesOfInterest) {
		_nodesOfInterest = nodesOfInterest;
	}

	public void setNodeOfInterest(Node nodeOfInterest) {
		_nodeOfInterest = nodeOfInterest;
	}

	/**
	 * Clears only the found nodes, so results from one subtree don't carry into the next.
	 * RootNodeGetter calls it before each top POU.
	 */
	public void reset() {
		_foundNodes.clear();
	}

	/**
	 * The nodes found (the same POU may occur at several places of the tree).
	 */
	public HashSet<IPOUUsageNode> getFoundNodeList() {
		return _foundNodes;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		// The single node is compared by identity and the collection by contains. When both are
		// set, a match on either one counts.
		if ((_nodeOfInterest != null && node.getASTNode() == _nodeOfInterest)
				|| (_nodesOfInterest != null && _nodesOfInterest.contains(node.getASTNode()))) {
			_foundNodes.add(node);
		}
	}
}

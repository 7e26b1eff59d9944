package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashSet;

/**
 * Finds the nodes of a POU use tree that stand for a given AST node (a POU's element).
 */
public class POUUseNodeFinderBasedAstNode extends POUUsageTreeVisitor {
	private Node _nodeOfInterest;
	private final HashSet<IPOUUsageNode> _foundNodes = new HashSet<IPOUUsageNode>();

	public POUUseNodeFinderBasedAstNode(Node nodeOfInterest) {
		_nodeOfInterest = nodeOfInterest;
	}

	public void setNodeOfInterest(Node nodeOfInterest) {
		_nodeOfInterest = nodeOfInterest;
	}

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
		if (_nodeOfInterest != null && node.getASTNode() == _nodeOfInterest) {
			_foundNodes.add(node);
		}
	}
}

/*
 * A use-tree visitor that keeps the path of nodes entered from the start. It stops at the first
 * library element below the start and notes the name of the node directly above it.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Walks the POUs used below the node it is applied to and stops at the first library element;
 * it then gives the name of the POU that uses (instantiates or calls) that element.
 */
public class LibraryElementUsageChecker extends POUUsageTreeVisitor {
	private final AstController _astController;
	/**
	 * Holds the nodes entered and not yet left; its top is the parent of the node being entered.
	 */
	private final Deque<IPOUUsageNode> _path = new ArrayDeque<IPOUUsageNode>();
	private String _instantiatingPOUName;

	public LibraryElementUsageChecker(AstController astController) {
		_astController = astController;
	}

	/**
	 * The name of the POU using the first library element found, null if none is used.
	 */
	public String getInstantiatingPOUName() {
		return _instantiatingPOUName;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		// The start node is entered with an empty path and is never checked, so a library start
		// node is not reported.
		if (!_path.isEmpty() && node.getASTNode() != null
				&& Utilities.isLibraryElement(node.getASTNode(), _astController)) {
			_instantiatingPOUName = _path.peek().getNodeName();
			_stopVisiting = true;
		}
		// The node is pushed even when the walk stops here, so the pop in outPOUUsageNode stays
		// paired with it.
		_path.push(node);
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode node) {
		_path.pop();
	}
}

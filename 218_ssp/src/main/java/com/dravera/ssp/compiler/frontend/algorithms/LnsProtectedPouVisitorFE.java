/*
 * Copies protection states from the instance tree onto LNS POU nodes. For each POU node visited, a
 * depth-first search below the instance tree's top-level children finds the first node whose type
 * name and node name both match case-insensitively. That node's protection state is then set on
 * the POU node. POU nodes with no match keep their current state.
 */
package com.dravera.ssp.compiler.frontend.algorithms;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;

import java.util.Iterator;

/**
 * Visitor which adds the protection state of all POUs of the resource to the LNS
 *
 */
public class LnsProtectedPouVisitorFE
	extends ALnsVisitor {

	// ====================================================================
	// Instance variables
	// ====================================================================

	private final IInstanceTree	instanceTree;

	// ====================================================================
	// Construction
	// ====================================================================

	public LnsProtectedPouVisitorFE(final IInstanceTree instanceTree) {
		this.instanceTree = instanceTree;
	}

	// ====================================================================
	// Methods
	// ====================================================================

	@Override
	public VisitorStateEnum visitPouNodeBegin(final LnsPouNode node) {

		final InstanceTreeNode instanceTreeNode = findInstanceTreeNode(node);
		if (instanceTreeNode != null) {
			node.setProtectionState(instanceTreeNode.getProtectionState());
		}

		// Always continues the walk, whether or not a match was found.
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Tries to find the instanceTreeNode for the specified lnsPouNode
	 */
	private InstanceTreeNode findInstanceTreeNode(final LnsPouNode node) {

		InstanceTreeNode nodeFound = null;

		final Iterator instanceTreeNodeIter = this.instanceTree.getChildNodeIterator();
		while (instanceTreeNodeIter.hasNext()) {
			final InstanceTreeNode instanceTreeNode = (InstanceTreeNode) instanceTreeNodeIter.next();
			// Only the descendants of each top-level node are searched, never the top-level node
			// itself, and the first subtree with a match wins.
			nodeFound = findMatchingNode(instanceTreeNode.getChildNodeIterator(), node);

			if (nodeFound != null) {
				break;
			}
		}

		return nodeFound;
	}

	/**
	 * Recursive search for the instance tree node
	 */
	private InstanceTreeNode findMatchingNode(final Iterator<InstanceTreeNode> instanceTreeNodeIter, final LnsPouNode node) {

		// A null iterator is treated as a node with no children.
		if (instanceTreeNodeIter == null) {
			return null;
		}

		while (instanceTreeNodeIter.hasNext()) {
			final InstanceTreeNode instanceTreeNode = instanceTreeNodeIter.next();
			// Nodes without a type name never match, but their children are still searched below.
			if (instanceTreeNode.getTypeName() != null &&
					instanceTreeNode.getTypeName().equalsIgnoreCase(node.getTypeName()) &&
					instanceTreeNode.getNodeName().equalsIgnoreCase(node.getName())) {
				return instanceTreeNode;
			}

			// The search is depth-first: a node's whole subtree is searched before its later
			// siblings, and the first match in that order is returned.
			final InstanceTreeNode foundNode = findMatchingNode(instanceTreeNode.getChildNodeIterator(), node);
			if (foundNode != null) {
				return foundNode;
			}
		}
		return null;
	}

}

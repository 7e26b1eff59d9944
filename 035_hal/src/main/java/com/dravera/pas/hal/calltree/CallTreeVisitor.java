/*
 * Base walker for call trees: caseCallTreeNode calls the in hook, walks the children through their
 * apply, then calls the out hook, so subclasses override only the hooks.
 */
package com.dravera.pas.hal.calltree;

import java.util.ArrayList;

/**
 * Walks a call tree depth first: inCallTreeNode, the children, outCallTreeNode. Setting
 * _stopVisiting ends the walk.
 */
public class CallTreeVisitor {

	/**
	 * Set to true to visit no further node.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * Makes the visitor ready for another walk.
	 */
	public void reset() {
		_stopVisiting = false;
	}

	public void caseCallTreeNode(ICallTreeNode node) {
		if (_stopVisiting) {
			return;
		}
		inCallTreeNode(node);
		if (node.getChildren() != null) {
			// Iterates a copy, so a hook that changes the children list does not disturb this
			// loop.
			for (ICallTreeNode child : new ArrayList<ICallTreeNode>(node.getChildren())) {
				if (_stopVisiting) {
					break;
				}
				child.apply(this);
			}
		}
		// Runs even after a stop, so every node whose in hook ran also gets its out hook and
		// paired stacks stay balanced.
		outCallTreeNode(node);
	}

	public void inCallTreeNode(ICallTreeNode node) {
	}

	public void outCallTreeNode(ICallTreeNode node) {
	}
}

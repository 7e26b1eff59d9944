/*
 * Describes one node of a call tree, from the project root down through called POUs, with links up
 * to the parent and down to the children so visitors can walk it.
 */
package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.List;

/**
 * A node of a call tree: the root (the project), a POU, or a call in a POU of another POU, with
 * the calls the called POU makes as children.
 */
public interface ICallTreeNode {

	/**
	 * The tree node the node stands for: the AST root for the root, the POU's element for a POU,
	 * the call (function call, function block invocation) for a call.
	 */
	Node getASTNode();

	/**
	 * The name of the POU (of the called POU for a call; of the project for the root).
	 */
	String getNodeName();

	/**
	 * The id of the POU element the node stands for (the project's POU id), null for the root.
	 */
	String getID();

	/**
	 * The children, null when there are none.
	 */
	List<ICallTreeNode> getChildren();

	/**
	 * The parent, null for the root.
	 */
	ICallTreeNode getParent();

	/**
	 * True for a call of a POU that is already on the path from the root: its calls are not
	 * repeated below it.
	 */
	boolean isRecursive();

	/**
	 * CallTreeVisitor.caseCallTreeNode calls this on each child; the walk goes below a child only
	 * through what this method does with the visitor.
	 */
	void apply(CallTreeVisitor visitor);
}

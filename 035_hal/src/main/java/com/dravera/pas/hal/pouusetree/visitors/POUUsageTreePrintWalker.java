/*
 * Prints each visited node on its own line, indented two spaces per depth level; inPOUUsageNode
 * raises the depth and outPOUUsageNode lowers it.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

/**
 * Prints a POU use tree to standard output, one node a line, indented by depth (for debugging).
 */
public class POUUsageTreePrintWalker extends POUUsageTreeVisitor {
	private final boolean _withAstNodes;
	private int _depth;

	/**
	 * @param withAstNodes whether each line shows the node's AST node too
	 */
	public POUUsageTreePrintWalker(boolean withAstNodes) {
		_withAstNodes = withAstNodes;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < _depth; i++) {
			line.append("  ");
		}
		line.append(node.getNodeName());
		if (node.isRecursive()) {
			// E.g. a recursive child of the start prints as two spaces, its name and then
			// (recursive).
			line.append(" (recursive)");
		}
		if (_withAstNodes) {
			// A node without an AST node prints null where the class name would be.
			line.append(" ").append(node.getASTNode() == null ? null : node.getASTNode().getClass().getSimpleName());
		}
		System.out.println(line);
		_depth++;
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode node) {
		_depth--;
	}
}

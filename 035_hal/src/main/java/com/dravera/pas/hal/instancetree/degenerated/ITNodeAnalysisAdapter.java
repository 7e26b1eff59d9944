/*
 * Runs one AST walker on the AST node of each instance tree node handed to caseInstTreeNode.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Switch;

/**
 * Applies an AST walker to the AST node of the instance tree nodes it is applied to.
 */
public class ITNodeAnalysisAdapter {
	private final Switch _astVisitor;

	public ITNodeAnalysisAdapter(Switch astVisitor) {
		_astVisitor = astVisitor;
	}

	public void caseInstTreeNode(IITNode node) {
		// Nodes without an AST node are skipped; children are not visited here.
		if (node.getASTNode() != null) {
			node.getASTNode().apply(_astVisitor);
		}
	}
}

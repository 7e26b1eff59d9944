/*
 * Replaces the base walk with one that enters a child only when it is a POU or an instance of a
 * POU, while still honouring the stop flag.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

/**
 * Walks only the POU instances of an instance tree (the POUs and the function block instances
 * within them), not their plain variables.
 */
public class ITVisitorPOUInstOnly extends ITVisitor {

	private final AstController _astController;

	public ITVisitorPOUInstOnly(AstController astController) {
		_astController = astController;
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		if (_stopVisiting) {
			return;
		}
		// The node the walk starts at is entered whatever it is; only children are filtered.
		inInstTreeNode(node);
		if (node.getChildren() != null) {
			for (IITNode child : node.getChildren()) {
				if (_stopVisiting) {
					break;
				}
				// A child that is filtered out is skipped with its whole subtree, including any
				// POU instances under it.
				if (isPouInstance(child)) {
					child.apply(this);
				}
			}
		}
		// Unlike the call tree walker, the out hook is skipped once the walk is stopped.
		if (!_stopVisiting) {
			outInstTreeNode(node);
		}
	}

	/**
	 * True for a node of a POU or of an instance of a POU.
	 */
	protected boolean isPouInstance(IITNode node) {
		// A node counts when its AST node is itself an element, or when its type resolves to an
		// element.
		return node.getASTNode() instanceof PElem || ITUtils.getElemForITNode(node, _astController) != null;
	}
}

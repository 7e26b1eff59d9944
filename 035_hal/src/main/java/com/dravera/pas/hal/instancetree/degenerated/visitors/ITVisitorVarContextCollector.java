/*
 * Lists, in walk order, the instance tree nodes whose AST node is a variable with a location
 * prefix.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the nodes of an instance tree whose variable is declared at a location
 * (AT %I..., AT %Q...).
 */
public class ITVisitorVarContextCollector extends ITVisitor {
	/**
	 * Created on the first match, so it stays null for a tree without located variables; nothing
	 * here clears it between walks.
	 */
	private List<IITNode> _locatedVariables;

	/**
	 * The nodes of located variables, null when there are none.
	 */
	public List<IITNode> getLocatedVariableList() {
		return _locatedVariables;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		// Nodes that are not variables, or variables with no location prefix, are passed over.
		if (node.getASTNode() instanceof PVariable && ((PVariable) node.getASTNode()).getLocationPrefix() != null) {
			if (_locatedVariables == null) {
				_locatedVariables = new ArrayList<IITNode>();
			}
			_locatedVariables.add(node);
		}
	}
}

package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.Collection;
import java.util.HashSet;

public class DefaultInputVisitor extends LldSwitch<INode> {
	private final Collection<INode> _visitedNodes = new HashSet<INode>();

	@Override
	public INode caseINode(INode object) {
		// Nodes are marked only after their inputs are done, so a cycle would recurse without end.
		applyToInputSymbols(object);	//visit the inputs first, then mark this node as visited
		_visitedNodes.add(object);
		return super.caseINode(object);
	}
	/**
	 * Applies the visitor to all nodes which are inputs for the symbol argument
	 * @param object
	 */
	protected void applyToInputSymbols(INode object) {
		for(INode input : LadderModelUtil.getInputNodes(object)) {
			doSwitch(input);
		}
	}
	/**
	 * True only once the node and all its inputs have been visited.
	 */
	public boolean wasInputsVisited(INode node){
		return _visitedNodes.contains(node);
	}
}

package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.Collection;
import java.util.HashSet;

/**
 * A default visitor, which advances the visitor to the output nodes of each
 * visited node and remembers the nodes it has visited
 */

public class DefaultOutputVisitor extends LldSwitch<INode> {

	private final Collection<INode> _visitedNodes = new HashSet<INode>();

	@Override
	public INode caseINode(INode object) {
		// Outputs first, then the mark; subclasses test wasOutputsVisited before calling super to
		// avoid repeated walks.
		applyToOutputSymbols(object);
		_visitedNodes.add(object);
		return super.caseINode(object);
	}

	private void applyToOutputSymbols(INode object) {
		for(INode output : LadderModelUtil.getOutputNodes(object)) {
			doSwitch(output);
		}
	}

	public boolean wasOutputsVisited(INode node) {
		return _visitedNodes.contains(node);
	}
}

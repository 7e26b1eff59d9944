/*
 * Finds, among a set of candidate nodes, the rightmost one reached by walking forward through node
 * outputs from wherever the caller starts doSwitch. The reference starts at the shallowest
 * candidate. Any candidate reached whose depth is not smaller than the reference replaces it and
 * stops the walk on that branch. Outputs are followed in the order the model returns them, not
 * sorted by depth.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.Collection;
import java.util.Map;

/**
 * Class for getting the common descendant of a list of symbols.
 */
public class CommonDescendantVisitor extends DefaultOutputVisitor {
	private final Collection<INode> _descendants;
	private INode _descendantSymbol;
	private final Map<INode, Integer> _depths;

	public CommonDescendantVisitor(Collection<INode> descendants, Map<INode, Integer> symbolDepths) {
		_descendants = descendants;
		_depths = symbolDepths;
		// Needs a non-empty collection whose members all have depths in the map.
		_descendantSymbol = getLeftMostSymbol(descendants, symbolDepths);
	}

	@Override
	public INode caseINode(INode object) {
		if(wasOutputsVisited(object)){
			return object;	//we've already visited this node	
		}
		if (isDescendant(object)) {
			// A node that becomes the reference is not marked visited, so later branches can still
			// pass through it.
			if (isMoreRightThanReference(object))
				setDescendantSymbol(object);
			else {
				super.caseINode(object);
			}
		} else {
			super.caseINode(object);
		}
		return object;
	}
	
	private boolean isDescendant(INode object) {
		return _descendants.contains(object);
	}
	
	private boolean isMoreRightThanReference(INode object) {
		if(_depths.get(object) >= _depths.get(_descendantSymbol))
			return true;
		else
			return false;
	}

	/**
	 * Get the left most node from the selection.
	 * @param selectedSymbols 
	 * @param symbolDepths 
	 * @return the node with the lowest depth
	 */
	private INode getLeftMostSymbol(Collection<INode> selectedSymbols, Map<INode, Integer> symbolDepths) {
		INode leftMostSymbol = selectedSymbols.iterator().next();
		int shallowistDepth = symbolDepths.get(leftMostSymbol);
		for (INode node : selectedSymbols) {
			int currentNodeDepth = symbolDepths.get(node);
			// Strict < keeps the first candidate met among equal shallowest depths.
			if(currentNodeDepth < shallowistDepth){
				leftMostSymbol = node;
				shallowistDepth = currentNodeDepth;
			}
		}
		return leftMostSymbol;
	}
	
	public INode getDescendantSymbol() {
		return _descendantSymbol;
	}
	
	private void setDescendantSymbol(INode descendantSymbol) {
		_descendantSymbol = descendantSymbol;
	}

}

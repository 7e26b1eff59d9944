/*
 * Finds, among a set of candidate nodes, the leftmost one reached by walking backward through node
 * inputs from wherever the caller starts doSwitch. The reference starts at the candidate with the
 * greatest depth. Each candidate reached whose depth is not greater than the reference replaces it
 * and ends the walk along that branch. Inputs are visited deepest first, using the depth map
 * supplied by the caller, so candidates nearer the start node are examined before shallower ones.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class CommonAncestorVisitor extends DefaultInputVisitor {

	private final Collection<INode> _ancestors;
	private INode _ancestorSymbol;
	private final Map<INode, Integer> _depths;

	public CommonAncestorVisitor(Collection<INode> ancestors, Map<INode, Integer> symbolDepths) {
		_ancestors = ancestors;
		_depths = symbolDepths;
		// The candidate collection must not be empty, and every candidate needs an entry in the
		// depth map, or this lookup fails.
		_ancestorSymbol = getRightMostNode(ancestors, symbolDepths);
	}

	

	@Override
	public INode caseINode(INode object) {
		if(wasInputsVisited(object)){
			return object;	//we've already visited this node	
		}
		if (isAncestor(object)) {
			// Stopping here leaves the node unmarked as visited, so another branch can reach it
			// again and compare it against a newer reference.
			if (isMoreLeftThanReference(object))
				setAncestorSymbol(object);
			else {
				super.caseINode(object);
			}
		} else {
			super.caseINode(object);
		}
		return object;
	}

	@Override
	protected void applyToInputSymbols(INode node_p)  {
		Collection<INode> inputs = LadderModelUtil.getInputNodes(node_p);
		Collection<INode> sortedInps = getSortedInputs(inputs, _depths);
		for (INode inp : sortedInps) {
			doSwitch(inp);
		}
	}

	/**
	 * Sort inputs of collection by Depth, deepest first
	 * @param inputNodes
	 * @param depths
	 * @return the sorted inputs
	 */
	private  Collection<INode> getSortedInputs(Collection<INode> inputNodes , Map<INode, Integer> depths){
		ArrayList<INode> sortedNodes = new ArrayList<INode>();
		INode newNode;
		Integer newNodedepth;
		for(Iterator<INode> iter = inputNodes.iterator(); iter.hasNext();){
			newNode = iter.next();
			newNodedepth = depths.get(newNode);

			Integer sortedNodeDepth;
			INode sortedNode;
			int pos = 0;
			for(Iterator<INode> iterator = sortedNodes.iterator(); iterator.hasNext();){
				sortedNode = iterator.next();
				sortedNodeDepth = depths.get(sortedNode);
				// Descending insertion: a new node goes before the first node whose depth is not
				// greater. Depths 2, 5, 5 therefore build [2], then [5,2], then the second 5 ahead
				// of the first.
				if(sortedNodeDepth<=newNodedepth){
					sortedNodes.add(pos, newNode);
					break;
				}
				pos++;
			}
			if(!sortedNodes.contains(newNode)){
				sortedNodes.add(newNode);
			}
		}

		return sortedNodes;

	}
	/**
	 * Get the rightmost node from the selection.
	 */
	private INode getRightMostNode(Collection<INode> selectedNodes, Map<INode, Integer> symbolDepths) {
		INode rightMostSymbol = selectedNodes.iterator().next();
		int highestDepth = symbolDepths.get(rightMostSymbol);
		for (INode node : selectedNodes) {
			int currentSymbolDepth = symbolDepths.get(node);
			// Ties use >=, so the last candidate of the greatest depth wins.
			if(currentSymbolDepth >= highestDepth){
				rightMostSymbol = node;
				highestDepth = currentSymbolDepth;
			}
		}
		return rightMostSymbol;
	}

	private boolean isAncestor(INode object) {
		return _ancestors.contains(object);
	}

	private boolean isMoreLeftThanReference(INode object) {
		if(_depths.get(object) <= _depths.get(_ancestorSymbol))
			return true;
		else
			return false;
	}


	public INode getAncestorSymbol() {
		return _ancestorSymbol;
	}

	private void setAncestorSymbol(INode ancestorNode) {
		_ancestorSymbol = ancestorNode;
	}

}

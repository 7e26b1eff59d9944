package com.dravera.pas.platform.logic.referencetree.visitors;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

/**
 * Finds the first node in the platform instance tree with the desired tail type.
 */
public class PITFindNodeWithTailTypeVisitor extends PlatformInstanceTreeVisitor {

	// Input variables
	private String _tailType;

	// Output variables
	private PlatformInstanceTreeNode _matchingNode;

	/**
	 * A null tail type never matches, since equalsIgnoreCase(null) is false.
	 */
	public PITFindNodeWithTailTypeVisitor(String tailType) {
		_tailType = tailType;
	}

	public PlatformInstanceTreeNode getMatchingNode() {
		return _matchingNode;
	}
	
	@Override
	public void visit(PlatformInstanceTreeNode node) {
		// Stops at the first match in visit order, but still hands the node to the base visit so
		// the stop flag governs further descent.
		if(node.getLink()!=null && node.getLink().getType()!=null &&  node.getLink().getType().equalsIgnoreCase(_tailType)) {
			_matchingNode=node;
			setStopVisiting();
		}
		super.visit(node);
	}

}

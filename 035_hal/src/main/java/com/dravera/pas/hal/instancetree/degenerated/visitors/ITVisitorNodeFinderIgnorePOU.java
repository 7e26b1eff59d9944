package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

/**
 * Node finder that does not accept a POU node as a hit.
 */
public class ITVisitorNodeFinderIgnorePOU extends ITVisitorNodeFinder {

	public ITVisitorNodeFinderIgnorePOU(String path, boolean includeArrayIndexInPath) {
		super(path, includeArrayIndexInPath);
	}

	public ITVisitorNodeFinderIgnorePOU(String path) {
		super(path);
	}

	/**
	 * The parent search runs first; a POU hit is then undone so the search goes on to later nodes.
	 */
	@Override
	public void caseInstTreeNode(IITNode node) {
		super.caseInstTreeNode(node);
		IITNode theHitNode = getFoundNode();
		
		if(theHitNode != null) //we found a node
		{
			if(theHitNode.getASTNode() instanceof PPou)
			{
				// a POU is not taken as a hit: drop it and continue the search
				_stopVisiting = false;
				resetFoundNode();
				popCurrentPath();
			}
		}

		
	}
}

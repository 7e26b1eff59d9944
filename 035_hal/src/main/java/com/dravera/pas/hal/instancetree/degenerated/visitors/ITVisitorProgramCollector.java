package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.HashSet;

/**
 * Collects the elements of the programs found in the instance tree.
 */
public class ITVisitorProgramCollector extends ITVisitor {

		
	
	//Container for the programs that are found in the IT
	private HashSet<PElem> _progNodes = null;
	
	
	public ITVisitorProgramCollector()
	{
		super();		
	}
	
	@Override
	public void reset()
	{
		super.reset();
		// Back to null, not empty, so getProgNodes returns null until a program is seen again.
		_progNodes = null;
	}
	
	@Override
	public void inInstTreeNode(IITNode theNode) {
		
		//nothing to do here
		return;
	}

	@Override
	public void caseInstTreeNodeTraverseUp(IITNode theNode) {
		super.caseInstTreeNodeTraverseUp(theNode);	
		
	}

	/**
	 * Programs are collected on leaving a node, after its subtree; the set drops repeats of the
	 * same element.
	 */
	@Override
	public void outInstTreeNode(IITNode theNode) {
		if(theNode.getASTNode() instanceof AProgramPou)
		{
			if(_progNodes == null)
			{
				_progNodes = new HashSet<PElem>();
			}
			
			// The cast assumes an AProgramPou is a TextNode.
			PElem progElem = Utilities.getContainingElem((TextNode) theNode.getASTNode());
			_progNodes.add(progElem);
		}
	}

	public HashSet<PElem> getProgNodes()
	{
		return _progNodes;
	}
}

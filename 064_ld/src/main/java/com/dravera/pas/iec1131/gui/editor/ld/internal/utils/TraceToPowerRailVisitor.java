/*
 * Records every node handed to caseINode while the inherited DefaultInputVisitor traversal runs,
 * and uses a second set to skip repeat work on finished nodes; getNodesToTheLeft returns the live
 * set, not a copy.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TraceToPowerRailVisitor extends DefaultInputVisitor 
{
	private final Set<INode> _nodesToTheLeft;
    private final Collection<INode> _nodesWithAllInpsVisited;

    /**
     * Constructor 
     */
	public TraceToPowerRailVisitor()
	{
		_nodesToTheLeft = new HashSet<INode>();
		_nodesWithAllInpsVisited = new HashSet<INode>();
	}	
	
	
	@Override
	public INode caseINode(INode node_p)
	{
        // A node counts as finished only after its super call returns, so the guard skips later
        // visits that reach it from other branches.
        if (_nodesWithAllInpsVisited.contains(node_p))
        {
            return node_p;
        }
		 
        _nodesToTheLeft.add(node_p);
        
        final INode res = super.caseINode(node_p);
        _nodesWithAllInpsVisited.add(node_p);
        
        return res;        
	}
	
	public Collection<INode> getNodesToTheLeft()
	{
		return _nodesToTheLeft;
	}
}

/*
 * Records every node handed to caseINode while the inherited DefaultOutputVisitor traversal runs,
 * and uses a second set to skip repeat work on finished nodes; getNodesTotheRight returns the live
 * set, not a copy.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.Collection;
import java.util.HashSet;

public class TraceToGndVisitor extends DefaultOutputVisitor 
{
	private final Collection<INode> _nodesToTheRight;
    private final Collection<INode> _nodesWithAllOutpsVisited;

    /**
     * Constructor 
     */
	public TraceToGndVisitor()
	{
		_nodesToTheRight = new HashSet<INode>();
		_nodesWithAllOutpsVisited = new HashSet<INode>();
	}	
	
	
	@Override
	public INode caseINode(INode node_p)
	{
        // A node counts as finished only after its super call returns, so the guard skips later
        // visits that reach it from other branches.
        if (_nodesWithAllOutpsVisited.contains(node_p))
        {
            return node_p;
        }
		 
        _nodesToTheRight.add(node_p);
        
        final INode res = super.caseINode(node_p);
        _nodesWithAllOutpsVisited.add(node_p);
        
        return res;        
	}
	
	public Collection<INode> getNodesTotheRight()
	{
		return _nodesToTheRight;
	}
}

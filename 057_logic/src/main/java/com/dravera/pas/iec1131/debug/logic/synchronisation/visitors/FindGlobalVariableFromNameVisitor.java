/*
 * Searches an instance tree depth-first for a descendant (never the starting node) whose name
 * equals the given one, ignoring case; the caller applies the visitor, then reads the hit from
 * getVariableNode, which stays null if nothing matched.
 */
package com.dravera.pas.iec1131.debug.logic.synchronisation.visitors;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

/**
 * A visitor to find a node of the instance tree whose name matches the given
 * name, ignoring case.
 */
public class FindGlobalVariableFromNameVisitor extends PlatformInstanceTreeVisitor
{
    private String  _name         = "";
    private IPlatformInstanceTreeNode _variableNode = null;

    public FindGlobalVariableFromNameVisitor(String name)
    {
        _name=name;
    }
    
    public IPlatformInstanceTreeNode getVariableNode()
    {
        return _variableNode;
    }

    @Override
    public void visit(PlatformInstanceTreeNode node)
    {        
        for (IPlatformInstanceTreeNode childNode : node.getChildren())
        {
            // A matching child is stored and its subtree is skipped; break ends only this level's
            // loop, so enclosing levels keep scanning and a later match replaces the stored node.
            if(childNode.getName().equalsIgnoreCase(_name))
            {
                _variableNode = childNode;
                break;
            }
            else
            {
                childNode.apply(this);
            }
        }           
    }
}

package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;

import java.util.HashSet;
import java.util.Set;

/**
 * Gathers the distinct functions reached in a call tree. A set is used, so a function called more
 * than once is stored once.
 */
public class CallTreeFunctionNodeCollector extends CallTreeVisitor
{
    private Set<AFunctionElem> _foundNodeList;
    private PouFromCallGetter _pouFromCall = new PouFromCallGetter();

    @Override
    public void reset()
    {
        super.reset();
        if(_foundNodeList != null)
        {
            _foundNodeList.clear();
        }
    }

    @Override
    public void caseCallTreeNode(ICallTreeNode node)
    {
        // Created lazily, so getFoundNodeList() returns null until a node has been visited.
        if(_foundNodeList == null)
        {
            _foundNodeList = new HashSet<AFunctionElem>();
        }
        //we have to make sure that we are actually calling a Function and not a FB whose return value has been set 
        //eg RET.RetVal = 10; in this case RET is not a Function but an FB!
        _pouFromCall.reset();
        node.getASTNode().apply(_pouFromCall);

        if( ((_pouFromCall.getPou() != null) && (_pouFromCall.getPou() instanceof AFunctionElem)))
        {
            _foundNodeList.add((AFunctionElem)_pouFromCall.getPou());    
        }
        
        // Children are visited after this node is recorded.
        super.caseCallTreeNode(node);
    }

    public Set<AFunctionElem> getFoundNodeList()
    {
        return _foundNodeList;
    }
}

/*
 * Finds the source line of an SFC transition or action from its id. The visitor is built with an
 * id, or re-targeted through setIDToFind, and then applied to a tree. On the first transition or
 * action whose idable node id equals that id, ignoring case, it records the node's line. It also
 * sets the inherited _stopVisiting flag so the traversal ends there.
 */
package com.dravera.pas.hal.astvisitors.sfc;

import com.dravera.pas.hal.astvisitors.ASfcOnlyDepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class SFCGetLineNumber extends ASfcOnlyDepthFirstAdapter
{
    private String _id;
    private int _lineNumber;
    
    public SFCGetLineNumber(String idToFind)
    {
        super();
        _id = idToFind;
    }

    public int getLineNumber()
    {
        return _lineNumber;
    }
    
    public void setIDToFind(String idToFind)
    {
        this.reset();
        _id = idToFind;
    }
    
    public void reset()
    {
        // -1 means no match and stays so after a traversal where no id matched. Clearing
        // _stopVisiting lets the same instance be applied to another tree.
        _lineNumber = -1;
        _stopVisiting = false;      
    }
    
    @Override
    public void caseAStepSfcNode(AStepSfcNode node)
    {
        // A step is not compared by id here; the call only hands the node on to the inherited
        // traversal.
        super.caseAStepSfcNode(node);
    }
    
    @Override
    public void caseATransitionSfcNode(ATransitionSfcNode node)
    {
        checkNodeIds(node,getPIadableNodeIdText(node.getIdable()));
        
    }
    
    public void caseAVariableSfcAction(AVariableSfcAction node)
    {
        checkNodeIds(node,getPIadableNodeIdText(node.getIdable()));
        
    }

    public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        checkNodeIds(node,getPIadableNodeIdText(node.getIdable()));
    }
    
    public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        checkNodeIds(node,getPIadableNodeIdText(node.getIdable()));
    }

    /**
     * Returns null when the idable or its node id is absent. Since equalsIgnoreCase(null) is
     * false, such nodes never match.
     */
    private String getPIadableNodeIdText(PIdable node)
    {
        String nodeId = null;
        
        if(node != null && node.getNodeId() != null)
        {
            nodeId = node.getNodeId().getText();
        }
        
        return nodeId;
    }
    
    private void checkNodeIds(TextNode node, String nodeId) 
    {
        // The comparison ignores case, so an id of "t1" matches a node id "T1". _id must not be
        // null when a node is checked.
        if(_id.equalsIgnoreCase(nodeId))
        {
            _stopVisiting  = true;
            this._lineNumber = node.getLine();    
        }
    }
    
    

    
    
}

/*
 * Represents an SFC action that calls a function, with an inherited node identifier and an
 * inherited idable child. It has the same two-slot handling as the function-block action: identity
 * matches in removeChild and replaceChild, and apply dispatches to its own Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFunctionCallSfcAction extends PSfcAction
{

    public AFunctionCallSfcAction()
    {
        // Constructor
    }

    /**
     * Both children go through the inherited setters, which set their parent links.
     */
    public AFunctionCallSfcAction(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _idable_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setIdable(_idable_);

    }

    @Override
    public Object clone()
    {
        // The clone is built from copies of both children, so the original keeps its own.
        return new AFunctionCallSfcAction(
            cloneNode(this.nodeId),
            cloneNode(this.idable));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionCallSfcAction(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.nodeId)
            + toString(this.idable);
    }

    /**
     * Clears the matching field directly; resetting the child's parent is left to the caller.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the setters, which re-parent newChild; null empties the slot.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this.idable == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

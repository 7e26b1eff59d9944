/*
 * Pairs a function reference with an identifier token as the target of a ladder node, and
 * dispatches to an Analysis visitor through apply. Both children are single slots. The constructor
 * sets the function reference through this class's setter and the identifier through the inherited
 * setNodeId. removeChild and replaceChild compare by identity, first against the function
 * reference and then against nodeId.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFuncRefIdable extends PIdable
{
    private PFunctionRef _functionRef_;

    public AFuncRefIdable()
    {
        // Constructor
    }

    public AFuncRefIdable(
        @SuppressWarnings("hiding") PFunctionRef _functionRef_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setFunctionRef(_functionRef_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        return new AFuncRefIdable(
            cloneNode(this._functionRef_),
            cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFuncRefIdable(this);
    }

    public PFunctionRef getFunctionRef()
    {
        return this._functionRef_;
    }

    /**
     * Unlinking the previous reference and detaching the incoming node from its old parent keep
     * both nodes' parent links consistent. A null argument simply empties the slot.
     */
    public void setFunctionRef(PFunctionRef node)
    {
        if(this._functionRef_ != null)
        {
            this._functionRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._functionRef_ = node;
    }

    @Override
    public String toString()
    {
        // The output is the function reference text followed by the node id text.
        return ""
            + toString(this._functionRef_)
            + toString(this.nodeId);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._functionRef_ == child)
        {
            this._functionRef_ = null;
            return;
        }

        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        // A node that is neither child lands here, so a wrong caller gets an exception instead of
        // a silent no-op.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._functionRef_ == oldChild)
        {
            setFunctionRef((PFunctionRef) newChild);
            return;
        }

        if(this.nodeId == oldChild)
        {
            // A replacement that is not a TTkIdentifier fails at this cast.
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

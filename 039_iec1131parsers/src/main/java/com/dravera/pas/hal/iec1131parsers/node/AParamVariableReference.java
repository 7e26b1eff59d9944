/*
 * Variable-reference node wrapping a single identifier child, name. setName owns the parent
 * bookkeeping for that child. The constructor and replaceChild both go through setName, while
 * removeChild only clears the slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AParamVariableReference extends PVariableReference
{
    private TTkIdentifier _name_;

    public AParamVariableReference()
    {
        // Constructor
    }

    public AParamVariableReference(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AParamVariableReference(
            cloneNode(this._name_));
    }

    /**
     * Needs an Analysis visitor, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAParamVariableReference(this);
    }

    public TTkIdentifier getName()
    {
        return this._name_;
    }

    /**
     * The old name is unparented, and the new one is removed from its former parent before being
     * adopted; null leaves the reference without a name.
     */
    public void setName(TTkIdentifier node)
    {
        if(this._name_ != null)
        {
            this._name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._name_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    /**
     * Called by a new parent taking the identifier away; only the field is cleared, and any node
     * other than the held one throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * setName handles both sides, detaching the old identifier and adopting the new one.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

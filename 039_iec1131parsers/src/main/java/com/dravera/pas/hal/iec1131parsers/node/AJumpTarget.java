/*
 * A node holding one TTkIdentifier label child in an inherited field, reached through the
 * inherited setLabel. Clone, toString and the child-editing hooks all act on that single label.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AJumpTarget extends PJumpTarget
{

    public AJumpTarget()
    {
        // Constructor
    }

    public AJumpTarget(
        @SuppressWarnings("hiding") TTkIdentifier _label_)
    {
        // Constructor
        setLabel(_label_);

    }

    @Override
    public Object clone()
    {
        return new AJumpTarget(
            cloneNode(this.label));
    }

    /**
     * Casts to Analysis before dispatching; any other Switch type throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJumpTarget(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.label);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.label == child)
        {
            this.label = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild clears the label through setLabel; anything other than the current label
     * throws.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.label == oldChild)
        {
            setLabel((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

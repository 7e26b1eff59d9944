/*
 * Wraps one PLDParamAssignment child as a POutput node and keeps its parent link pointing here.
 * Construction, setting and replacement all run through setLDParamAssignment, which pulls the
 * incoming node from its old parent before adopting it; apply dispatches to the Analysis case
 * method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ACallOutput extends POutput
{
    private PLDParamAssignment _lDParamAssignment_;

    public ACallOutput()
    {
        // Constructor
    }

    public ACallOutput(
        @SuppressWarnings("hiding") PLDParamAssignment _lDParamAssignment_)
    {
        // Constructor
        setLDParamAssignment(_lDParamAssignment_);

    }

    @Override
    public Object clone()
    {
        return new ACallOutput(
            cloneNode(this._lDParamAssignment_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACallOutput(this);
    }

    public PLDParamAssignment getLDParamAssignment()
    {
        return this._lDParamAssignment_;
    }

    public void setLDParamAssignment(PLDParamAssignment node)
    {
        // The current child loses its parent link first; a null node just empties the field.
        if(this._lDParamAssignment_ != null)
        {
            this._lDParamAssignment_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lDParamAssignment_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._lDParamAssignment_);
    }

    /**
     * Compares by identity; anything other than the held child raises RuntimeException, and the
     * removed child keeps its parent link.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._lDParamAssignment_ == child)
        {
            this._lDParamAssignment_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._lDParamAssignment_ == oldChild)
        {
            // The setter orphans oldChild and adopts newChild, so nothing else is needed here.
            setLDParamAssignment((PLDParamAssignment) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

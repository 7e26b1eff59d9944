/*
 * A constant that wraps a single time literal child. setTime keeps the literal's parent link
 * correct, and removeChild and replaceChild let the literal leave or be swapped, throwing for any
 * other node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATimeConstant extends PConstant
{
    private PTimeLiteral _time_;

    public ATimeConstant()
    {
        // Constructor
    }

    public ATimeConstant(
        @SuppressWarnings("hiding") PTimeLiteral _time_)
    {
        // Constructor
        setTime(_time_);

    }

    @Override
    public Object clone()
    {
        // The literal goes through cloneNode, and the constructor links the result to the new
        // constant.
        return new ATimeConstant(
            cloneNode(this._time_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeConstant(this);
    }

    public PTimeLiteral getTime()
    {
        return this._time_;
    }

    /**
     * Unlinks the old literal, takes node from any previous parent, then links it here; null
     * leaves the constant without a literal.
     */
    public void setTime(PTimeLiteral node)
    {
        if(this._time_ != null)
        {
            this._time_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._time_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._time_);
    }

    /**
     * The removed literal keeps its parent link; the caller resets it.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._time_ == child)
        {
            this._time_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast throws ClassCastException if newChild is not a PTimeLiteral; a null newChild
     * empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._time_ == oldChild)
        {
            setTime((PTimeLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Wraps the END_FUNCTION keyword token as a single-child tree node so it can take part in the POU
 * tree and be visited through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFunctionEndPou extends PPou
{
    private TTkEndFunction _tkEndFunction_;

    public AFunctionEndPou()
    {
        // Constructor
    }

    public AFunctionEndPou(
        @SuppressWarnings("hiding") TTkEndFunction _tkEndFunction_)
    {
        // Constructor
        setTkEndFunction(_tkEndFunction_);

    }

    @Override
    public Object clone()
    {
        return new AFunctionEndPou(
            cloneNode(this._tkEndFunction_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionEndPou(this);
    }

    public TTkEndFunction getTkEndFunction()
    {
        return this._tkEndFunction_;
    }

    /**
     * The outgoing token loses its parent before the new token is taken from any earlier parent
     * and linked here. A null argument leaves no token.
     */
    public void setTkEndFunction(TTkEndFunction node)
    {
        if(this._tkEndFunction_ != null)
        {
            this._tkEndFunction_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkEndFunction_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndFunction_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkEndFunction_ == child)
        {
            this._tkEndFunction_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkEndFunction_ == oldChild)
        {
            // Going through the setter keeps the token's parent link in step. A replacement of
            // another token type fails this cast.
            setTkEndFunction((TTkEndFunction) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

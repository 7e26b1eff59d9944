/*
 * Represents a PPou variant made of one TTkEndFb token, held in _tkEndFb_ with a link back to its
 * parent. Construction, replaceChild and clone all go through setTkEndFb, which releases the old
 * token, detaches the new one from any other parent and adopts it. apply forwards the node to the
 * Analysis visitor, and toString prints just the token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFbEndPou extends PPou
{
    private TTkEndFb _tkEndFb_;

    public AFbEndPou()
    {
        // Constructor
    }

    public AFbEndPou(
        @SuppressWarnings("hiding") TTkEndFb _tkEndFb_)
    {
        // Constructor
        setTkEndFb(_tkEndFb_);

    }

    @Override
    public Object clone()
    {
        return new AFbEndPou(
            cloneNode(this._tkEndFb_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFbEndPou(this);
    }

    public TTkEndFb getTkEndFb()
    {
        return this._tkEndFb_;
    }

    /**
     * Null is accepted and simply empties the slot once the old token has been released.
     */
    public void setTkEndFb(TTkEndFb node)
    {
        if(this._tkEndFb_ != null)
        {
            this._tkEndFb_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkEndFb_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndFb_);
    }

    /**
     * Compares by identity; any other node raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkEndFb_ == child)
        {
            this._tkEndFb_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkEndFb_ == oldChild)
        {
            setTkEndFb((TTkEndFb) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

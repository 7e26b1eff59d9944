/*
 * Represents a qualifier node that wraps one optional sint token. setSint keeps the token's parent
 * link matched to the slot, detaching the previous token and taking the new one from any former
 * parent. removeChild and replaceChild let other nodes' parent bookkeeping clear or swap the
 * token. clone, apply and toString each act on that token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASintQualifier extends PQualifier
{
    private TTkSint _sint_;

    public ASintQualifier()
    {
        // Constructor
    }

    public ASintQualifier(
        @SuppressWarnings("hiding") TTkSint _sint_)
    {
        // Constructor
        setSint(_sint_);

    }

    @Override
    public Object clone()
    {
        return new ASintQualifier(
            cloneNode(this._sint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintQualifier(this);
    }

    public TTkSint getSint()
    {
        return this._sint_;
    }

    /**
     * Old token is released before the new one is adopted; a token owned elsewhere is removed from
     * that owner first.
     */
    public void setSint(TTkSint node)
    {
        if(this._sint_ != null)
        {
            this._sint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._sint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._sint_);
    }

    /**
     * Matches the token by reference; anything else raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._sint_ == child)
        {
            this._sint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through setSint, so the replaced token's parent is cleared as well.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._sint_ == oldChild)
        {
            setSint((TTkSint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

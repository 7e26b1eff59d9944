/*
 * Wraps a single real-literal token child and keeps its parent link in step with the field. clone
 * rebuilds the node around a copy of the literal, apply hands it to an Analysis visitor, and
 * toString yields the literal's string.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ANoqualRealPpToken extends PRealPpToken
{
    private TTkRealLiteral _tkRealLiteral_;

    public ANoqualRealPpToken()
    {
        // Constructor
    }

    public ANoqualRealPpToken(
        @SuppressWarnings("hiding") TTkRealLiteral _tkRealLiteral_)
    {
        // Constructor
        setTkRealLiteral(_tkRealLiteral_);

    }

    @Override
    public Object clone()
    {
        return new ANoqualRealPpToken(
            cloneNode(this._tkRealLiteral_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANoqualRealPpToken(this);
    }

    public TTkRealLiteral getTkRealLiteral()
    {
        return this._tkRealLiteral_;
    }

    /**
     * The previous literal loses its parent first. The new one is then removed from any former
     * parent before being adopted, so a token is never held by two nodes; passing null just
     * detaches the old literal.
     */
    public void setTkRealLiteral(TTkRealLiteral node)
    {
        if(this._tkRealLiteral_ != null)
        {
            this._tkRealLiteral_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkRealLiteral_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkRealLiteral_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkRealLiteral_ == child)
        {
            this._tkRealLiteral_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the setter so parent links stay correct. A newChild of another type fails with
     * ClassCastException, and an unmatched oldChild raises RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkRealLiteral_ == oldChild)
        {
            setTkRealLiteral((TTkRealLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Wraps one qualified real literal token as a PRealPpToken variant. The token sits in a single
 * slot, and the constructor, clone and replaceChild all go through its setter, which maintains the
 * token's parent link.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AQualRealPpToken extends PRealPpToken
{
    private TTkRealQualifiedLiteral _tkRealQualifiedLiteral_;

    public AQualRealPpToken()
    {
        // Constructor
    }

    public AQualRealPpToken(
        @SuppressWarnings("hiding") TTkRealQualifiedLiteral _tkRealQualifiedLiteral_)
    {
        // Constructor
        setTkRealQualifiedLiteral(_tkRealQualifiedLiteral_);

    }

    @Override
    public Object clone()
    {
        return new AQualRealPpToken(
            cloneNode(this._tkRealQualifiedLiteral_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAQualRealPpToken(this);
    }

    public TTkRealQualifiedLiteral getTkRealQualifiedLiteral()
    {
        return this._tkRealQualifiedLiteral_;
    }

    public void setTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {
        // Clears the outgoing token's parent, then takes the incoming token from whichever node
        // held it, and only then records this node as its parent.
        if(this._tkRealQualifiedLiteral_ != null)
        {
            this._tkRealQualifiedLiteral_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkRealQualifiedLiteral_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkRealQualifiedLiteral_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkRealQualifiedLiteral_ == child)
        {
            this._tkRealQualifiedLiteral_ = null;
            return;
        }

        // Thrown for any node that is not the held literal.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkRealQualifiedLiteral_ == oldChild)
        {
            // Null is accepted and leaves the slot empty, with the old token detached.
            setTkRealQualifiedLiteral((TTkRealQualifiedLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

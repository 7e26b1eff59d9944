/*
 * Parse-tree node for a date literal that keeps both the whole literal token and the PDateSpec
 * parsed from it. Unlike most nodes here it owns its two fields and their setters. Every path that
 * changes a child (the constructor, replaceChild or a direct set) goes through those setters, so
 * parent links stay in step. removeChild only clears a field, and it is what a setter elsewhere
 * calls when it takes a child away from this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateTimeLiteral extends PTimeLiteral
{
    /**
     * Whole literal token as matched; toString prints it first.
     */
    private TTkDateLiteral _fullToken_;
    /**
     * Structured date read from the literal; it may be null after removeChild.
     */
    private PDateSpec _dateSpec_;

    public ADateTimeLiteral()
    {
        // Constructor
    }

    public ADateTimeLiteral(
        @SuppressWarnings("hiding") TTkDateLiteral _fullToken_,
        @SuppressWarnings("hiding") PDateSpec _dateSpec_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDateSpec(_dateSpec_);

    }

    @Override
    public Object clone()
    {
        return new ADateTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._dateSpec_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateTimeLiteral(this);
    }

    public TTkDateLiteral getFullToken()
    {
        return this._fullToken_;
    }

    /**
     * Order matters: the old token is detached first. The new one is then taken from any previous
     * parent, whose removeChild clears its reference, and only after that is it parented here and
     * stored. Passing null just detaches the current token.
     */
    public void setFullToken(TTkDateLiteral node)
    {
        if(this._fullToken_ != null)
        {
            this._fullToken_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fullToken_ = node;
    }

    public PDateSpec getDateSpec()
    {
        return this._dateSpec_;
    }

    public void setDateSpec(PDateSpec node)
    {
        if(this._dateSpec_ != null)
        {
            this._dateSpec_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dateSpec_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fullToken_)
            + toString(this._dateSpec_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._fullToken_ == child)
        {
            this._fullToken_ = null;
            return;
        }

        if(this._dateSpec_ == child)
        {
            this._dateSpec_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkDateLiteral) newChild);
            return;
        }

        if(this._dateSpec_ == oldChild)
        {
            setDateSpec((PDateSpec) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

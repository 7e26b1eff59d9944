/*
 * Tree node that holds one boolean literal token as its only child, inside a tree where each node
 * links to its parent. setValue keeps that parent link consistent, removeChild and replaceChild
 * let the token be cleared or swapped, and apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ABoolLiteral extends PBoolLiteral
{
    private TTkBooleanLiteralValue _value_;

    public ABoolLiteral()
    {
        // Constructor
    }

    public ABoolLiteral(
        @SuppressWarnings("hiding") TTkBooleanLiteralValue _value_)
    {
        // Constructor
        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new ABoolLiteral(
            cloneNode(this._value_));
    }

    /**
     * The switch is cast to Analysis, so passing any other kind of Switch throws
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABoolLiteral(this);
    }

    public TTkBooleanLiteralValue getValue()
    {
        return this._value_;
    }

    public void setValue(TTkBooleanLiteralValue node)
    {
        // The old token's parent is cleared first, which matters when the same token is set again:
        // its parent is then null, the removeChild step below is skipped, and the field is simply
        // restored.
        if(this._value_ != null)
        {
            this._value_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._value_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._value_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._value_ == oldChild)
        {
            setValue((TTkBooleanLiteralValue) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

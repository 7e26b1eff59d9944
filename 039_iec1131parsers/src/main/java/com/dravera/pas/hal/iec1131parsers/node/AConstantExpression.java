/*
 * Wraps a single constant as an expression node. setConstant keeps the constant's parent link
 * pointing at this node and first removes the constant from any earlier parent. apply forwards the
 * node to an Analysis visitor, casting the given Switch, so a Switch that is not an Analysis fails
 * with a ClassCastException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AConstantExpression extends PExpression
{
    private PConstant _constant_;

    public AConstantExpression()
    {
        // Constructor
    }

    public AConstantExpression(
        @SuppressWarnings("hiding") PConstant _constant_)
    {
        // Constructor
        setConstant(_constant_);

    }

    @Override
    public Object clone()
    {
        return new AConstantExpression(
            cloneNode(this._constant_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantExpression(this);
    }

    public PConstant getConstant()
    {
        return this._constant_;
    }

    /**
     * The steps run in this order: release the old constant, detach the new one from its previous
     * parent, then adopt and store it. A null argument leaves the slot empty.
     */
    public void setConstant(PConstant node)
    {
        if(this._constant_ != null)
        {
            this._constant_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._constant_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._constant_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._constant_ == child)
        {
            this._constant_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._constant_ == oldChild)
        {
            setConstant((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Represents the negation of one child expression, held in a single field whose parent link points
 * back here while set. clone copies the operand through the constructor, apply hands the node to
 * an Analysis visitor, and toString returns the operand's string.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ANotExpression extends PExpression
{
    private PExpression _expression_;

    public ANotExpression()
    {
        // Constructor
    }

    public ANotExpression(
        @SuppressWarnings("hiding") PExpression _expression_)
    {
        // Constructor
        setExpression(_expression_);

    }

    @Override
    public Object clone()
    {
        return new ANotExpression(
            cloneNode(this._expression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANotExpression(this);
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    /**
     * Detaches the old operand, pulls the new one from any former parent, then claims it. Passing
     * the current operand again nulls the field through removeChild before it is reassigned.
     */
    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._expression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._expression_);
    }

    /**
     * Only the operand can be removed; anything else raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

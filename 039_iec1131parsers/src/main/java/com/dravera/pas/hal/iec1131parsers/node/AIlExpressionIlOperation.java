/*
 * Syntax-tree node wrapping a single PIlExpression child, which the setter keeps parented to this
 * node. The slot may be null; removeChild clears it when the child is moved into another node.
 * replaceChild routes through the setter, so both the outgoing and the incoming child get their
 * parent links updated.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIlExpressionIlOperation extends PIlOperation
{
    private PIlExpression _ilExpression_;

    public AIlExpressionIlOperation()
    {
        // Constructor
    }

    public AIlExpressionIlOperation(
        @SuppressWarnings("hiding") PIlExpression _ilExpression_)
    {
        // Constructor
        setIlExpression(_ilExpression_);

    }

    @Override
    public Object clone()
    {
        // Deep copy of the expression, adopted by the new node through the constructor.
        return new AIlExpressionIlOperation(
            cloneNode(this._ilExpression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlExpressionIlOperation(this);
    }

    public PIlExpression getIlExpression()
    {
        return this._ilExpression_;
    }

    public void setIlExpression(PIlExpression node)
    {
        // The old child is detached first; an incoming child that already has a parent is removed
        // from it so that no two nodes share it.
        if(this._ilExpression_ != null)
        {
            this._ilExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ilExpression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ilExpression_);
    }

    /**
     * Identity match that only clears the field; the child's parent link is left for the caller.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ilExpression_ == child)
        {
            this._ilExpression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ilExpression_ == oldChild)
        {
            // A null newChild empties the slot; a newChild that is not a PIlExpression throws
            // ClassCastException.
            setIlExpression((PIlExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Parse-tree node pairing an expression child with an inherited node identifier. Both are
 * single-child slots whose parent links are kept by the setters. removeChild and replaceChild
 * match them by identity, and throw when the node is neither of them.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AExpIdable extends PIdable
{
    /**
     * Expression child, parented to this node by setExpression.
     */
    private PExpression _expression_;

    public AExpIdable()
    {
        // Constructor
    }

    public AExpIdable(
        @SuppressWarnings("hiding") PExpression _expression_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setExpression(_expression_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        // Copies both children and builds the new node from them, so the copies are parented to
        // the clone.
        return new AExpIdable(
            cloneNode(this._expression_),
            cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExpIdable(this);
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    /**
     * Detaches the current expression, takes the new one out of its old parent, then parents and
     * stores it; null clears the slot.
     */
    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Makes the old parent drop its reference, so the expression is attached in only
                // one place.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._expression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._expression_)
            + toString(this.nodeId);
    }

    /**
     * Compares by identity, expression first, and throws when neither slot holds the child.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Abstract base for a FOR range node with from, to and by expression children, any of which may be
 * null. Each setter detaches the expression it replaces, removes the new one from its former
 * parent, makes this node the parent and stores it, so one expression is not owned twice.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PForList extends TextNode
{
    PExpression from;
    PExpression to;
    PExpression by;

    public PExpression getFrom()
    {
        return this.from;
    }

    public void setFrom(PExpression node)
    {
        if(this.from != null)
        {
            this.from.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.from = node;
    }

    public PExpression getTo()
    {
        return this.to;
    }

    public void setTo(PExpression node)
    {
        if(this.to != null)
        {
            this.to.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.to = node;
    }

    public PExpression getBy()
    {
        return this.by;
    }

    /**
     * Passing null detaches the current by expression and leaves the slot empty.
     */
    public void setBy(PExpression node)
    {
        if(this.by != null)
        {
            this.by.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.by = node;
    }
}

/*
 * Numeric literal alternatives share an owned qualifier and an owned fixed qualified literal
 * token, both of which may be null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PNumericLiteral extends TextNode
{
    PQualifier qualifier;
    TTkFixedQualifiedLiteral fixedLitForPp;

    public PQualifier getQualifier()
    {
        return this.qualifier;
    }

    /**
     * Null clears the qualifier and detaches the old one; a qualifier that already has a parent is
     * removed from it first.
     */
    public void setQualifier(PQualifier node)
    {
        if(this.qualifier != null)
        {
            this.qualifier.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.qualifier = node;
    }

    public TTkFixedQualifiedLiteral getFixedLitForPp()
    {
        return this.fixedLitForPp;
    }

    /**
     * The same ownership steps apply to the literal token: the old one is detached before the new
     * one is moved here.
     */
    public void setFixedLitForPp(TTkFixedQualifiedLiteral node)
    {
        if(this.fixedLitForPp != null)
        {
            this.fixedLitForPp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.fixedLitForPp = node;
    }
}

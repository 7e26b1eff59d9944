/*
 * Minute-part alternatives of a duration share two owned integer tokens, one for the whole minutes
 * and one for the fractional part.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PMinutes extends TextNode
{
    TTkInteger min;
    TTkInteger fractionalPart;

    public TTkInteger getMin()
    {
        return this.min;
    }

    /**
     * Null clears the minutes and detaches the old token; a token that already has a parent is
     * removed from it before this node adopts it.
     */
    public void setMin(TTkInteger node)
    {
        if(this.min != null)
        {
            this.min.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.min = node;
    }

    public TTkInteger getFractionalPart()
    {
        return this.fractionalPart;
    }

    /**
     * This is independent of min, so either one may be null.
     */
    public void setFractionalPart(TTkInteger node)
    {
        if(this.fractionalPart != null)
        {
            this.fractionalPart.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.fractionalPart = node;
    }
}

/*
 * Abstract base for a day-count node with two integer token children, the day and its fractional
 * part, either of which may be null. Both setters release the replaced token and pull the new one
 * out of any previous parent before adopting it, so a token is not left held by two nodes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PDays extends TextNode
{
    TTkInteger day;
    TTkInteger fractionalPart;

    public TTkInteger getDay()
    {
        return this.day;
    }

    public void setDay(TTkInteger node)
    {
        if(this.day != null)
        {
            this.day.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.day = node;
    }

    public TTkInteger getFractionalPart()
    {
        return this.fractionalPart;
    }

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

/*
 * Abstract base for an hours node holding two integer token children, the hour and its fractional
 * part. The setters keep parent links consistent: the replaced token is released, the new one is
 * taken from its old parent, then adopted and stored; null leaves the slot empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PHours extends TextNode
{
    TTkInteger hour;
    TTkInteger fractionalPart;

    public TTkInteger getHour()
    {
        return this.hour;
    }

    public void setHour(TTkInteger node)
    {
        if(this.hour != null)
        {
            this.hour.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.hour = node;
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

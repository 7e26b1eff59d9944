/*
 * Millisecond-part alternatives of a duration share two owned integer tokens: the whole
 * milliseconds and the fractional part.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PMillisecs extends TextNode
{
    TTkInteger millisec;
    TTkInteger fractionalPart;

    public TTkInteger getMillisec()
    {
        return this.millisec;
    }

    /**
     * As in every child setter here, the old token loses its parent, and a token taken from
     * another node is removed there before adoption; null only detaches.
     */
    public void setMillisec(TTkInteger node)
    {
        if(this.millisec != null)
        {
            this.millisec.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.millisec = node;
    }

    public TTkInteger getFractionalPart()
    {
        return this.fractionalPart;
    }

    /**
     * The fractional part is a separate token, so it may be null while millisec is set.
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

/*
 * Second-part alternatives of a duration share two owned integer tokens: the whole seconds and the
 * fractional part.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PSeconds extends TextNode
{
    TTkInteger sec;
    TTkInteger fractionalPart;

    public TTkInteger getSec()
    {
        return this.sec;
    }

    /**
     * The old seconds token loses its parent, and the new one is removed from any former parent
     * before this node adopts it; null only detaches.
     */
    public void setSec(TTkInteger node)
    {
        if(this.sec != null)
        {
            this.sec.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.sec = node;
    }

    public TTkInteger getFractionalPart()
    {
        return this.fractionalPart;
    }

    /**
     * This is independent of sec, so either one may be null when the source gives no such part.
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

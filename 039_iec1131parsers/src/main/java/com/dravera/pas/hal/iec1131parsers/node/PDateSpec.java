/*
 * Abstract base for date nodes whose children are a year and a month integer token and a days
 * node. Each setter follows one order: detach the current child, remove the new node from its
 * previous parent, make this node its parent, then store it. Passing null only detaches the
 * current child and clears the slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PDateSpec extends TextNode
{
    TTkInteger year;
    TTkInteger month;
    PDays day;

    public TTkInteger getYear()
    {
        return this.year;
    }

    /**
     * Setting the same token again is harmless: it is detached first, so it has no parent to be
     * removed from and is simply re-adopted.
     */
    public void setYear(TTkInteger node)
    {
        if(this.year != null)
        {
            this.year.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.year = node;
    }

    public TTkInteger getMonth()
    {
        return this.month;
    }

    public void setMonth(TTkInteger node)
    {
        if(this.month != null)
        {
            this.month.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.month = node;
    }

    public PDays getDay()
    {
        return this.day;
    }

    public void setDay(PDays node)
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
}

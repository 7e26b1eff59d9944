/*
 * Holds the parts of a duration value shared by its alternatives: an optional minus sign and the
 * days, daytime and millisecond parts, all owned children. Each may be null. Every setter first
 * detaches the part it replaces, then moves the new part here from any other parent. The parts
 * therefore have one owner as long as they are changed only through these setters.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PInterval extends TextNode
{
    TTkMinus sign;
    PDays days;
    PDaytime daytime;
    PMillisecs millisecs;

    public TTkMinus getSign()
    {
        return this.sign;
    }

    /**
     * With null the sign is cleared and the old minus token loses its parent; a positive interval
     * leaves the sign null.
     */
    public void setSign(TTkMinus node)
    {
        if(this.sign != null)
        {
            this.sign.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.sign = node;
    }

    public PDays getDays()
    {
        return this.days;
    }

    /**
     * If node belongs to another interval, that interval is asked to remove it first; then this
     * node adopts it.
     */
    public void setDays(PDays node)
    {
        if(this.days != null)
        {
            this.days.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.days = node;
    }

    public PDaytime getDaytime()
    {
        return this.daytime;
    }

    public void setDaytime(PDaytime node)
    {
        if(this.daytime != null)
        {
            this.daytime.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.daytime = node;
    }

    public PMillisecs getMillisecs()
    {
        return this.millisecs;
    }

    public void setMillisecs(PMillisecs node)
    {
        if(this.millisecs != null)
        {
            this.millisecs.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.millisecs = node;
    }
}

/*
 * Abstract base for a time-of-day node whose children are an hours, a minutes and a seconds node.
 * Each setter releases the child it replaces by clearing that child's parent, takes the new node
 * out of its former parent through removeChild, and then adopts and stores it; null clears the
 * slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PDaytime extends TextNode
{
    PHours hour;
    PMinutes minute;
    PSeconds second;

    public PHours getHour()
    {
        return this.hour;
    }

    public void setHour(PHours node)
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

    public PMinutes getMinute()
    {
        return this.minute;
    }

    public void setMinute(PMinutes node)
    {
        if(this.minute != null)
        {
            this.minute.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.minute = node;
    }

    public PSeconds getSecond()
    {
        return this.second;
    }

    /**
     * The old second is detached before the new one is examined, so reassigning the same node
     * skips removeChild and only re-adopts it.
     */
    public void setSecond(PSeconds node)
    {
        if(this.second != null)
        {
            this.second.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.second = node;
    }
}

/*
 * Holds an interval as up to four children, all in inherited fields: an optional TTkMinus sign
 * token, a PDays part, a PDaytime part and a PMillisecs part. The constructor, clone, toString,
 * removeChild and replaceChild treat them in that same order. apply hands the node to
 * Analysis.caseAInterval.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AInterval extends PInterval
{

    public AInterval()
    {
        // Constructor
    }

    /**
     * Each part is stored through its setter, so parent links are set as it is attached.
     */
    public AInterval(
        @SuppressWarnings("hiding") TTkMinus _sign_,
        @SuppressWarnings("hiding") PDays _days_,
        @SuppressWarnings("hiding") PDaytime _daytime_,
        @SuppressWarnings("hiding") PMillisecs _millisecs_)
    {
        // Constructor
        setSign(_sign_);

        setDays(_days_);

        setDaytime(_daytime_);

        setMillisecs(_millisecs_);

    }

    @Override
    public Object clone()
    {
        // Rebuilds the node through the four-argument constructor, keeping the part order.
        return new AInterval(
            cloneNode(this.sign),
            cloneNode(this.days),
            cloneNode(this.daytime),
            cloneNode(this.millisecs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInterval(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.sign)
            + toString(this.days)
            + toString(this.daytime)
            + toString(this.millisecs);
    }

    /**
     * Checked by identity in the order sign, days, daytime, millisecs; a node in no slot throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.sign == child)
        {
            this.sign = null;
            return;
        }

        if(this.days == child)
        {
            this.days = null;
            return;
        }

        if(this.daytime == child)
        {
            this.daytime = null;
            return;
        }

        if(this.millisecs == child)
        {
            this.millisecs = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A wrong replacement type fails at the cast. For example, passing a PDays while the sign is
     * being replaced throws ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.sign == oldChild)
        {
            setSign((TTkMinus) newChild);
            return;
        }

        if(this.days == oldChild)
        {
            setDays((PDays) newChild);
            return;
        }

        if(this.daytime == oldChild)
        {
            setDaytime((PDaytime) newChild);
            return;
        }

        if(this.millisecs == oldChild)
        {
            setMillisecs((PMillisecs) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Parse-tree node for a date made of three children: year and month as TTkInteger tokens and day
 * as a PDays node, all inherited from PDateSpec. The constructor, clone and toString handle them
 * in the same year, month, day order, and removeChild and replaceChild test them in that order by
 * identity. A node passed to removeChild that is none of the three causes a RuntimeException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateSpec extends PDateSpec
{

    public ADateSpec()
    {
        // Constructor
    }

    public ADateSpec(
        @SuppressWarnings("hiding") TTkInteger _year_,
        @SuppressWarnings("hiding") TTkInteger _month_,
        @SuppressWarnings("hiding") PDays _day_)
    {
        // Constructor
        setYear(_year_);

        setMonth(_month_);

        setDay(_day_);

    }

    @Override
    public Object clone()
    {
        return new ADateSpec(
            cloneNode(this.year),
            cloneNode(this.month),
            cloneNode(this.day));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateSpec(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.year)
            + toString(this.month)
            + toString(this.day);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.year == child)
        {
            this.year = null;
            return;
        }

        if(this.month == child)
        {
            this.month = null;
            return;
        }

        if(this.day == child)
        {
            this.day = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.year == oldChild)
        {
            // The cast means a replacement for year must be a TTkInteger or null; any other node
            // type throws ClassCastException before anything changes.
            setYear((TTkInteger) newChild);
            return;
        }

        if(this.month == oldChild)
        {
            setMonth((TTkInteger) newChild);
            return;
        }

        if(this.day == oldChild)
        {
            setDay((PDays) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Parse-tree node for a time of day made of hour, minute and second children, each its own node
 * type (PHours, PMinutes, PSeconds) inherited from PDaytime. Every operation handles them in that
 * order. The child hooks match by identity, so a node is only cleared or swapped when it is the
 * exact instance stored. Replacement goes through the inherited setters, and the casts fix which
 * node type each slot accepts.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADaytime extends PDaytime
{

    public ADaytime()
    {
        // Constructor
    }

    public ADaytime(
        @SuppressWarnings("hiding") PHours _hour_,
        @SuppressWarnings("hiding") PMinutes _minute_,
        @SuppressWarnings("hiding") PSeconds _second_)
    {
        // Constructor
        setHour(_hour_);

        setMinute(_minute_);

        setSecond(_second_);

    }

    @Override
    public Object clone()
    {
        return new ADaytime(
            cloneNode(this.hour),
            cloneNode(this.minute),
            cloneNode(this.second));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADaytime(this);
    }

    @Override
    public String toString()
    {
        // Output is hour, minute and second concatenated, with no separators added here.
        return ""
            + toString(this.hour)
            + toString(this.minute)
            + toString(this.second);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.hour == child)
        {
            this.hour = null;
            return;
        }

        if(this.minute == child)
        {
            this.minute = null;
            return;
        }

        if(this.second == child)
        {
            this.second = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.hour == oldChild)
        {
            setHour((PHours) newChild);
            return;
        }

        if(this.minute == oldChild)
        {
            setMinute((PMinutes) newChild);
            return;
        }

        if(this.second == oldChild)
        {
            setSecond((PSeconds) newChild);
            return;
        }

        // Also reached for a null oldChild when all three slots are filled.
        throw new RuntimeException("Not a child.");
    }
}

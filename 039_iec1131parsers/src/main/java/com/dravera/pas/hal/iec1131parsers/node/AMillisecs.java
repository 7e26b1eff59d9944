/*
 * Represents the milliseconds part of a duration as two TTkInteger children, a whole count and a
 * fractional part, both held in inherited fields. clone copies both, apply dispatches to the
 * Analysis case method, and toString renders the whole part and then the fractional part. The
 * child hooks test the whole count first, then the fractional part, and throw RuntimeException for
 * any other node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AMillisecs extends PMillisecs
{

    public AMillisecs()
    {
        // Constructor
    }

    public AMillisecs(
        @SuppressWarnings("hiding") TTkInteger _millisec_,
        @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setMillisec(_millisec_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        return new AMillisecs(
            cloneNode(this.millisec),
            cloneNode(this.fractionalPart));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMillisecs(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.millisec)
            + toString(this.fractionalPart);
    }

    /**
     * Only the field is cleared; the removed token's parent link is left for the calling setter or
     * replaceChild to reset.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.millisec == child)
        {
            this.millisec = null;
            return;
        }

        if(this.fractionalPart == child)
        {
            this.fractionalPart = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.millisec == oldChild)
        {
            setMillisec((TTkInteger) newChild);
            return;
        }

        if(this.fractionalPart == oldChild)
        {
            setFractionalPart((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

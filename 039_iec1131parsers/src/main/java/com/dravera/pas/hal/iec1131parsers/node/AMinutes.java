/*
 * Represents the minutes part of a duration as two TTkInteger children, a whole count and a
 * fractional part, held in inherited fields. clone copies both into a new node, apply dispatches
 * to the Analysis case method, and toString renders the whole part and then the fractional part.
 * removeChild and replaceChild check the whole count first, then the fractional part, and throw
 * RuntimeException for any node that is neither.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AMinutes extends PMinutes
{

    public AMinutes()
    {
        // Constructor
    }

    public AMinutes(
        @SuppressWarnings("hiding") TTkInteger _min_,
        @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setMin(_min_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        return new AMinutes(
            cloneNode(this.min),
            cloneNode(this.fractionalPart));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMinutes(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.min)
            + toString(this.fractionalPart);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.min == child)
        {
            this.min = null;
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
        if(this.min == oldChild)
        {
            // The replacement goes through the setter rather than assigning the field directly as
            // removeChild does.
            setMin((TTkInteger) newChild);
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

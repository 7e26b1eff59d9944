/*
 * Parse-tree node holding a day count as two TTkInteger children, day and fractionalPart,
 * inherited from PDays. Both are set through the inherited setters in the constructor and in
 * replaceChild. The order day then fractionalPart is the same for construction, cloning, printing
 * and lookup.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADays extends PDays
{

    public ADays()
    {
        // Constructor
    }

    public ADays(
        @SuppressWarnings("hiding") TTkInteger _day_,
        @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setDay(_day_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        return new ADays(
            cloneNode(this.day),
            cloneNode(this.fractionalPart));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADays(this);
    }

    @Override
    public String toString()
    {
        // Prints day followed directly by fractionalPart, with no separator added between them.
        return ""
            + toString(this.day)
            + toString(this.fractionalPart);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.day == child)
        {
            this.day = null;
            return;
        }

        if(this.fractionalPart == child)
        {
            this.fractionalPart = null;
            return;
        }

        // Thrown when child is neither field by identity, including when both fields are already
        // null.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.day == oldChild)
        {
            setDay((TTkInteger) newChild);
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

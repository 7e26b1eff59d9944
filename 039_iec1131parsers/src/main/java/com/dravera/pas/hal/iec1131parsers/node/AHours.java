/*
 * Syntax-tree node with two TTkInteger children, an hour and a fractional part, whose fields and
 * setters are inherited from PHours. This class adds visitor dispatch, deep cloning, text
 * rendering and the removeChild and replaceChild hooks that setters elsewhere call to take a child
 * away from this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AHours extends PHours
{

    public AHours()
    {
        // Constructor
    }

    public AHours(
        @SuppressWarnings("hiding") TTkInteger _hour_,
        @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setHour(_hour_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        // Deep copy; the constructor's setters receive the cloned tokens for the new node.
        return new AHours(
            cloneNode(this.hour),
            cloneNode(this.fractionalPart));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAHours(this);
    }

    @Override
    public String toString()
    {
        // Concatenates the children's text in field order, hour first.
        return ""
            + toString(this.hour)
            + toString(this.fractionalPart);
    }

    /**
     * Identity match; the removed child's parent link is left for the caller to reset. Throws when
     * neither slot holds the child.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.hour == child)
        {
            this.hour = null;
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
        if(this.hour == oldChild)
        {
            // Delegates to the inherited setter rather than assigning the field; a newChild that
            // is not a TTkInteger throws ClassCastException.
            setHour((TTkInteger) newChild);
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

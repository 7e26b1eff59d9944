/*
 * Seconds node with two TTkInteger children, sec and fractionalPart, held in inherited fields. The
 * constructor, clone and replaceChild attach them through setSec and setFractionalPart. apply
 * dispatches to an Analysis visitor, and toString joins the text of sec and then fractionalPart.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASeconds extends PSeconds
{

    public ASeconds()
    {
        // Constructor
    }

    public ASeconds(
        @SuppressWarnings("hiding") TTkInteger _sec_,
        @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setSec(_sec_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        return new ASeconds(
            cloneNode(this.sec),
            cloneNode(this.fractionalPart));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASeconds(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.sec)
            + toString(this.fractionalPart);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.sec == child)
        {
            this.sec = null;
            return;
        }

        // This is checked only after sec, so a node in both fields would have only sec cleared.
        if(this.fractionalPart == child)
        {
            this.fractionalPart = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Both slots take TTkInteger, so the reference match alone decides which setter runs. A
     * newChild of any other type fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.sec == oldChild)
        {
            setSec((TTkInteger) newChild);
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

/*
 * Wraps a single PSubrange child, held in an inherited field, as a subrange specification node.
 * Construction, clone, visiting through an Analysis, and child removal or replacement all act on
 * that one child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIntSubrangeSpecInit extends PSubrangeSpecInit
{

    public AIntSubrangeSpecInit()
    {
        // Constructor
    }

    public AIntSubrangeSpecInit(
        @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        // Copies through the one-argument constructor, so the cloned subrange is attached through
        // setSubrange.
        return new AIntSubrangeSpecInit(
            cloneNode(this.subrange));
    }

    /**
     * Throws ClassCastException if the Switch is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntSubrangeSpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.subrange);
    }

    /**
     * Matches by identity only; any other node throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.subrange == child)
        {
            this.subrange = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot through the setter; anything that is not a PSubrange fails
     * at the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.subrange == oldChild)
        {
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

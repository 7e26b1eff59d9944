/*
 * Subrange node with lower and upper bound constants, stored in inherited fields and written
 * through inherited setters. apply dispatches to the Analysis visitor, clone passes copies of both
 * bounds to the constructor, and toString concatenates lower then upper bound text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASubrange extends PSubrange
{

    public ASubrange()
    {
        // Constructor
    }

    public ASubrange(
        @SuppressWarnings("hiding") PConstant _lowerBound_,
        @SuppressWarnings("hiding") PConstant _upperBound_)
    {
        // Constructor
        setLowerBound(_lowerBound_);

        setUpperBound(_upperBound_);

    }

    @Override
    public Object clone()
    {
        return new ASubrange(
            cloneNode(this.lowerBound),
            cloneNode(this.upperBound));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrange(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.lowerBound)
            + toString(this.upperBound);
    }

    /**
     * Identity match with the lower bound checked first; the matched bound is nulled and nothing
     * else is touched, while a non-bound throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.lowerBound == child)
        {
            this.lowerBound = null;
            return;
        }

        if(this.upperBound == child)
        {
            this.upperBound = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setLowerBound or setUpperBound after casting to PConstant; a null newChild
     * clears that bound.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.lowerBound == oldChild)
        {
            setLowerBound((PConstant) newChild);
            return;
        }

        if(this.upperBound == oldChild)
        {
            setUpperBound((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

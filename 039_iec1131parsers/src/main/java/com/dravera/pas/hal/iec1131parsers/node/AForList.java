/*
 * Holds the three expressions of a FOR range (start, end and step) as children of one tree node,
 * and lets an Analysis visitor dispatch on it. The constructor passes each argument through the
 * inherited setters, so parent links are handled in one place. removeChild and replaceChild match
 * a child by identity, checking from, then to, then by.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AForList extends PForList
{

    public AForList()
    {
        // Constructor
    }

    public AForList(
        @SuppressWarnings("hiding") PExpression _from_,
        @SuppressWarnings("hiding") PExpression _to_,
        @SuppressWarnings("hiding") PExpression _by_)
    {
        // Constructor
        setFrom(_from_);

        setTo(_to_);

        setBy(_by_);

    }

    @Override
    public Object clone()
    {
        // The copy is built from the cloneNode result of each child, in constructor order from,
        // to, by.
        return new AForList(
            cloneNode(this.from),
            cloneNode(this.to),
            cloneNode(this.by));
    }

    /**
     * The cast means any Switch that is not an Analysis fails with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAForList(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.from)
            + toString(this.to)
            + toString(this.by);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.from == child)
        {
            this.from = null;
            return;
        }

        if(this.to == child)
        {
            this.to = null;
            return;
        }

        if(this.by == child)
        {
            this.by = null;
            return;
        }

        // This is reached only when the node is none of the three fields, for example a node held
        // by a different parent.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.from == oldChild)
        {
            // Calling the setter instead of assigning the field applies the same parent
            // bookkeeping as the constructor.
            setFrom((PExpression) newChild);
            return;
        }

        if(this.to == oldChild)
        {
            setTo((PExpression) newChild);
            return;
        }

        if(this.by == oldChild)
        {
            setBy((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Case-condition node whose one child is a subrange, owned through _subrange_. setSubrange
 * maintains the two-way parent link and is the path used by the constructor, clone and
 * replaceChild; apply dispatches to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASubrangeCaseCondition extends PCaseCondition
{
    private PSubrange _subrange_;

    public ASubrangeCaseCondition()
    {
        // Constructor
    }

    public ASubrangeCaseCondition(
        @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        return new ASubrangeCaseCondition(
            cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeCaseCondition(this);
    }

    public PSubrange getSubrange()
    {
        return this._subrange_;
    }

    /**
     * The old subrange loses its parent before node is taken from its current owner and linked
     * here, so re-setting the same subrange leaves it attached and null empties the slot.
     */
    public void setSubrange(PSubrange node)
    {
        if(this._subrange_ != null)
        {
            this._subrange_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._subrange_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrange_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subrange_ == child)
        {
            this._subrange_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A newChild that is not a PSubrange throws ClassCastException; a node that is not the current
     * subrange throws RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._subrange_ == oldChild)
        {
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Holds a qualifier made of one integer token child whose parent link points here. setInt orphans
 * the old token, removes the new one from its former parent and adopts it. The constructor and
 * replaceChild both go through setInt, while removeChild only clears the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIntQualifier extends PQualifier
{
    private TTkInt _int_;

    public AIntQualifier()
    {
        // Constructor
    }

    public AIntQualifier(
        @SuppressWarnings("hiding") TTkInt _int_)
    {
        // Constructor
        setInt(_int_);

    }

    @Override
    public Object clone()
    {
        // The copy owns a cloned token, so the original token keeps this node as its parent.
        return new AIntQualifier(
            cloneNode(this._int_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntQualifier(this);
    }

    public TTkInt getInt()
    {
        return this._int_;
    }

    public void setInt(TTkInt node)
    {
        if(this._int_ != null)
        {
            this._int_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._int_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._int_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._int_ == child)
        {
            this._int_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._int_ == oldChild)
        {
            setInt((TTkInt) newChild);
            return;
        }

        // Any oldChild that is not the held token is rejected with an exception.
        throw new RuntimeException("Not a child.");
    }
}

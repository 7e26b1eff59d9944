/*
 * Wraps one TTkLword token as a qualifier node, stored in its own private field. setLword is the
 * one place where the token's parent link is kept right, and both the constructor and replaceChild
 * go through it, while removeChild only clears the field. clone copies the token into a new
 * qualifier, and apply hands the node to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALwordQualifier extends PQualifier
{
    private TTkLword _lword_;

    public ALwordQualifier()
    {
        // Constructor
    }

    public ALwordQualifier(
        @SuppressWarnings("hiding") TTkLword _lword_)
    {
        // Constructor
        setLword(_lword_);

    }

    @Override
    public Object clone()
    {
        return new ALwordQualifier(
            cloneNode(this._lword_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALwordQualifier(this);
    }

    public TTkLword getLword()
    {
        return this._lword_;
    }

    public void setLword(TTkLword node)
    {
        // Order matters: the old token is released first, so setLword(getLword()) clears its
        // parent, finds it parentless, and adopts it again without calling removeChild on this
        // node.
        if(this._lword_ != null)
        {
            this._lword_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lword_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._lword_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._lword_ == child)
        {
            this._lword_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._lword_ == oldChild)
        {
            setLword((TTkLword) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Parse-tree node for a qualifier whose single child is a TTkDint token, held in this class's own
 * field. All changes to that field go through setDint, which keeps the token's parent link
 * pointing here. removeChild only clears the field, when another node takes the token away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADintQualifier extends PQualifier
{
    /**
     * The TTkDint token; it is null after the no-argument constructor or after removeChild.
     */
    private TTkDint _dint_;

    public ADintQualifier()
    {
        // Constructor
    }

    public ADintQualifier(
        @SuppressWarnings("hiding") TTkDint _dint_)
    {
        // Constructor
        setDint(_dint_);

    }

    @Override
    public Object clone()
    {
        return new ADintQualifier(
            cloneNode(this._dint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADintQualifier(this);
    }

    public TTkDint getDint()
    {
        return this._dint_;
    }

    /**
     * The old token loses its parent first. A new token still attached elsewhere is removed from
     * that parent before it is parented here.
     */
    public void setDint(TTkDint node)
    {
        if(this._dint_ != null)
        {
            this._dint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._dint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._dint_ == child)
        {
            this._dint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._dint_ == oldChild)
        {
            setDint((TTkDint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Type declaration wrapping one subrange type, owned through _subrangeType_; an ASubrangeType is
 * one node that can sit here. setSubrangeType maintains the two-way parent link for the
 * constructor, clone and replaceChild; apply dispatches to the Analysis visitor and toString
 * returns the type's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASubrangeTypeDecl extends PTypeDecl
{
    private PSubrangeType _subrangeType_;

    public ASubrangeTypeDecl()
    {
        // Constructor
    }

    public ASubrangeTypeDecl(
        @SuppressWarnings("hiding") PSubrangeType _subrangeType_)
    {
        // Constructor
        setSubrangeType(_subrangeType_);

    }

    @Override
    public Object clone()
    {
        return new ASubrangeTypeDecl(
            cloneNode(this._subrangeType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeTypeDecl(this);
    }

    public PSubrangeType getSubrangeType()
    {
        return this._subrangeType_;
    }

    /**
     * The previous type loses its parent first; node is then pulled from any owner, such as an
     * ASubrangeExternalVariable holding it as _anonType_, whose slot becomes null, and linked
     * here.
     */
    public void setSubrangeType(PSubrangeType node)
    {
        if(this._subrangeType_ != null)
        {
            this._subrangeType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._subrangeType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrangeType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subrangeType_ == child)
        {
            this._subrangeType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot via setSubrangeType; any node that is not the current type
     * throws RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._subrangeType_ == oldChild)
        {
            setSubrangeType((PSubrangeType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

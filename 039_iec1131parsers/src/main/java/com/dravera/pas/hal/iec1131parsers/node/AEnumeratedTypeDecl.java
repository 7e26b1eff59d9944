/*
 * Tree node for a type declaration whose body is an enumerated type, owning that one
 * PEnumeratedType child. setEnumeratedType is how the child is linked: the old type loses its
 * parent, and the new one is taken out of any previous parent and pointed here. replaceChild goes
 * through that setter, while removeChild only empties the slot. apply dispatches to the Analysis
 * visitor, and toString prints the type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedTypeDecl extends PTypeDecl
{
    private PEnumeratedType _enumeratedType_;

    public AEnumeratedTypeDecl()
    {
        // Constructor
    }

    public AEnumeratedTypeDecl(
        @SuppressWarnings("hiding") PEnumeratedType _enumeratedType_)
    {
        // Constructor
        setEnumeratedType(_enumeratedType_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedTypeDecl(
            cloneNode(this._enumeratedType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedTypeDecl(this);
    }

    public PEnumeratedType getEnumeratedType()
    {
        return this._enumeratedType_;
    }

    public void setEnumeratedType(PEnumeratedType node)
    {
        if(this._enumeratedType_ != null)
        {
            this._enumeratedType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._enumeratedType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._enumeratedType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._enumeratedType_ == child)
        {
            this._enumeratedType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._enumeratedType_ == oldChild)
        {
            // The cast accepts a null newChild, which leaves the declaration without a type after
            // the old one is released.
            setEnumeratedType((PEnumeratedType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

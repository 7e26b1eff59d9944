/*
 * A type-declaration node whose single child is a string-type node. setStringType manages the
 * child and its parent link, and removeChild and replaceChild act on it only when given the same
 * object. apply passes the node to the matching Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AStringTypeDecl extends PTypeDecl
{
    private PStringType _stringType_;

    public AStringTypeDecl()
    {
        // Constructor
    }

    public AStringTypeDecl(
        @SuppressWarnings("hiding") PStringType _stringType_)
    {
        // Constructor
        setStringType(_stringType_);

    }

    @Override
    public Object clone()
    {
        // Building the clone through the constructor means the cloned string type is attached to
        // the new declaration, not to this one.
        return new AStringTypeDecl(
            cloneNode(this._stringType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringTypeDecl(this);
    }

    public PStringType getStringType()
    {
        return this._stringType_;
    }

    public void setStringType(PStringType node)
    {
        if(this._stringType_ != null)
        {
            // Drops the old string type's back link before the slot is overwritten at the end.
            this._stringType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._stringType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._stringType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._stringType_ == child)
        {
            this._stringType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._stringType_ == oldChild)
        {
            // A replacement of any PStringType subclass is accepted; anything else throws
            // ClassCastException.
            setStringType((PStringType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Type-declaration node that wraps exactly one structure type, owned through _structureType_.
 * setStructureType keeps the parent links consistent in both directions, and the constructor,
 * clone and replaceChild all go through it; apply dispatches to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AStructureTypeDecl extends PTypeDecl
{
    private PStructureType _structureType_;

    public AStructureTypeDecl()
    {
        // Constructor
    }

    public AStructureTypeDecl(
        @SuppressWarnings("hiding") PStructureType _structureType_)
    {
        // Constructor
        setStructureType(_structureType_);

    }

    @Override
    public Object clone()
    {
        return new AStructureTypeDecl(
            cloneNode(this._structureType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructureTypeDecl(this);
    }

    public PStructureType getStructureType()
    {
        return this._structureType_;
    }

    /**
     * Order matters: the old child is unparented first, then the new node is taken from its
     * current owner, then linked here. Passing the current child again ends with it still
     * attached; passing null leaves the slot empty and the old child parentless.
     */
    public void setStructureType(PStructureType node)
    {
        if(this._structureType_ != null)
        {
            this._structureType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._structureType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._structureType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._structureType_ == child)
        {
            this._structureType_ = null;
            return;
        }

        // Any node other than the current structure type is rejected with RuntimeException.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._structureType_ == oldChild)
        {
            setStructureType((PStructureType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

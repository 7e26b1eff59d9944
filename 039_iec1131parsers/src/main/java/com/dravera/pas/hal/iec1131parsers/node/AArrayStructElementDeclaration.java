/*
 * Tree node for a structure element declared with an array type; it wraps a single PArrayType
 * child. The setter keeps that child's parent link pointing here and unlinks it from any previous
 * owner. removeChild and replaceChild are the hooks other nodes' setters call when they take the
 * child away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayStructElementDeclaration extends PStructElementDeclaration
{
    /**
     * Sole child; assigned only through setArrayType, or nulled by removeChild.
     */
    private PArrayType _arrayType_;

    public AArrayStructElementDeclaration()
    {
        // Constructor
    }

    public AArrayStructElementDeclaration(
        @SuppressWarnings("hiding") PArrayType _arrayType_)
    {
        // Constructor
        setArrayType(_arrayType_);

    }

    @Override
    public Object clone()
    {
        // The array type is copied with cloneNode and attached to the new node by the
        // constructor's setter.
        return new AArrayStructElementDeclaration(
            cloneNode(this._arrayType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayStructElementDeclaration(this);
    }

    public PArrayType getArrayType()
    {
        return this._arrayType_;
    }

    /**
     * For example, moving an array type here from an AArrayTypeDecl first calls that declaration's
     * removeChild, which nulls its field, and then calls parent(this).
     */
    public void setArrayType(PArrayType node)
    {
        if(this._arrayType_ != null)
        {
            this._arrayType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._arrayType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._arrayType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._arrayType_ == child)
        {
            this._arrayType_ = null;
            return;
        }

        // Thrown for any node other than the current array type, including a child that was
        // already removed.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._arrayType_ == oldChild)
        {
            // The cast throws ClassCastException if the replacement is not a PArrayType.
            setArrayType((PArrayType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Represents a type declaration whose only child is an optional simple type. setSimpleType keeps
 * that child's parent link in step with the slot, and removeChild and replaceChild let other
 * nodes' setters detach or swap it. clone rebuilds through the constructor, apply dispatches to
 * the Analysis case, and toString returns the child's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASimpleTypeDecl extends PTypeDecl
{
    private PSimpleType _simpleType_;

    public ASimpleTypeDecl()
    {
        // Constructor
    }

    public ASimpleTypeDecl(
        @SuppressWarnings("hiding") PSimpleType _simpleType_)
    {
        // Constructor
        setSimpleType(_simpleType_);

    }

    @Override
    public Object clone()
    {
        return new ASimpleTypeDecl(
            cloneNode(this._simpleType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleTypeDecl(this);
    }

    public PSimpleType getSimpleType()
    {
        return this._simpleType_;
    }

    /**
     * Old type is detached first; the new one leaves any other parent and then points here. Null
     * empties the slot.
     */
    public void setSimpleType(PSimpleType node)
    {
        if(this._simpleType_ != null)
        {
            this._simpleType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._simpleType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._simpleType_);
    }

    /**
     * Reference comparison only; a node that is not the held type raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._simpleType_ == child)
        {
            this._simpleType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Routes through setSimpleType so the replaced type's parent link is cleared too; a null
     * newChild empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._simpleType_ == oldChild)
        {
            setSimpleType((PSimpleType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

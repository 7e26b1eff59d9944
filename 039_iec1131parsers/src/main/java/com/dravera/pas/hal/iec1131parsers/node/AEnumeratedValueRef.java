/*
 * Tree node for a reference to an enumerated value, made of a type reference and a name token,
 * both in inherited fields. removeChild and replaceChild match either child by identity, typeRef
 * first, and replaceChild delegates to the inherited setters. clone and toString follow the same
 * order. apply dispatches to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedValueRef extends PEnumeratedValueRef
{

    public AEnumeratedValueRef()
    {
        // Constructor
    }

    /**
     * The type reference is set before the name, the same order that clone and toString use.
     */
    public AEnumeratedValueRef(
        @SuppressWarnings("hiding") PTypeReference _typeRef_,
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setTypeRef(_typeRef_);

        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedValueRef(
            cloneNode(this.typeRef),
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedValueRef(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.typeRef)
            + toString(this.name);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.typeRef == child)
        {
            this.typeRef = null;
            return;
        }

        if(this.name == child)
        {
            this.name = null;
            return;
        }

        // Thrown when neither typeRef nor name is the given node by reference.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.typeRef == oldChild)
        {
            setTypeRef((PTypeReference) newChild);
            return;
        }

        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

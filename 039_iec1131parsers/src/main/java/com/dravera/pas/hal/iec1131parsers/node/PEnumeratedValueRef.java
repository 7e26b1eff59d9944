/*
 * Abstract base for a reference to an enumeration value. It holds an optional type reference and a
 * name identifier as children and, separately, a link to the value declaration it was resolved to.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PEnumeratedValueRef extends TextNode
{
    PTypeReference typeRef;
    TTkIdentifier name;

    public PTypeReference getTypeRef()
    {
        return this.typeRef;
    }

    public void setTypeRef(PTypeReference node)
    {
        if(this.typeRef != null)
        {
            this.typeRef.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.typeRef = node;
    }

    public TTkIdentifier getName()
    {
        return this.name;
    }

    public void setName(TTkIdentifier node)
    {
        if(this.name != null)
        {
            this.name.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.name = node;
    }

    /**
     * A plain cross-link, not a child: setting it changes no parent and records nothing on the
     * declaration, unlike the child setters above, and null is accepted as is.
     */
    private PEnumeratedValue enumValueDecl;

    public PEnumeratedValue getEnumValueDecl()
    {
        return this.enumValueDecl;
    }

    public void setEnumValueDecl(PEnumeratedValue enumValueDecl)
    {
        this.enumValueDecl = enumValueDecl;
    }
}

/*
 * Abstract base for a structure element initialiser. It owns an element reference and a
 * parameter-name variable reference as children. It also keeps a link to a variable declaration
 * that is not a child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PStructElemInit extends TextNode
{
    PStructElemRef element;
    PVariableReference paramName;

    public PStructElemRef getElement()
    {
        return this.element;
    }

    /**
     * Detaches the old element and adopts the new one, taking it from its previous parent; null
     * clears it.
     */
    public void setElement(PStructElemRef node)
    {
        if(this.element != null)
        {
            this.element.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.element = node;
    }

    public PVariableReference getParamName()
    {
        return this.paramName;
    }

    /**
     * Same ownership steps as setElement, applied to the parameter name.
     */
    public void setParamName(PVariableReference node)
    {
        if(this.paramName != null)
        {
            this.paramName.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.paramName = node;
    }

    /**
     * Plain link: setting it changes no parent pointers, so the declaration stays where it is in
     * the tree.
     */
    private PVariable pouParameterVarDecl;

    public PVariable getPouParameterVarDecl()
    {
        return this.pouParameterVarDecl;
    }

    public void setPouParameterVarDecl(PVariable pouParameterVarDecl)
    {
        this.pouParameterVarDecl = pouParameterVarDecl;
    }
}

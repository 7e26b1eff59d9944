/*
 * Shared base for productions that pair an array specification with an optional initial value
 * element. Both setters keep each child under one parent by removing it from its old one before
 * adopting it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PArraySpecInit extends TextNode
{
    PArraySpecification specification;
    PArrayInitElem initialValue;

    public PArraySpecification getSpecification()
    {
        return this.specification;
    }

    /**
     * Releases the old specification first; a new one held by another node is taken from there,
     * and null leaves none.
     */
    public void setSpecification(PArraySpecification node)
    {
        if(this.specification != null)
        {
            this.specification.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.specification = node;
    }

    public PArrayInitElem getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Same reparenting as setSpecification: the old value is released, and the new one is detached
     * from its owner and adopted.
     */
    public void setInitialValue(PArrayInitElem node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.initialValue = node;
    }
}

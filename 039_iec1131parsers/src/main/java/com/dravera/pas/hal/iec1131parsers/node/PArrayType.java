package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PArrayType extends TextNode
{
    TTkIdentifier name;
    PArraySpecInit arraySpecInit;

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

    public PArraySpecInit getArraySpecInit()
    {
        return this.arraySpecInit;
    }

    public void setArraySpecInit(PArraySpecInit node)
    {
        if(this.arraySpecInit != null)
        {
            this.arraySpecInit.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.arraySpecInit = node;
    }
}

package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PSubrangeType extends TextNode
{
    PSubrangeSpecInit subrangeSpecInit;
    TTkIdentifier name;
    PConstant initialValue;

    public PSubrangeSpecInit getSubrangeSpecInit()
    {
        return this.subrangeSpecInit;
    }

    public void setSubrangeSpecInit(PSubrangeSpecInit node)
    {
        if(this.subrangeSpecInit != null)
        {
            this.subrangeSpecInit.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.subrangeSpecInit = node;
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

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    public void setInitialValue(PConstant node)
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

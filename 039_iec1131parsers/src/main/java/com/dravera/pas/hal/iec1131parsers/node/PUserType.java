package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PUserType extends TextNode
{
    TTkIdentifier name;
    PTypeReference userType;
    PDefaultAssignment initialValue;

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

    public PTypeReference getUserType()
    {
        return this.userType;
    }

    public void setUserType(PTypeReference node)
    {
        if(this.userType != null)
        {
            this.userType.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.userType = node;
    }

    public PDefaultAssignment getInitialValue()
    {
        return this.initialValue;
    }

    public void setInitialValue(PDefaultAssignment node)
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

package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PTypeReference extends TextNode
{
    TTkIdentifier name;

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
}

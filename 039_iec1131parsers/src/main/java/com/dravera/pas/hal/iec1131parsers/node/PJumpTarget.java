package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PJumpTarget extends TextNode
{
    TTkIdentifier label;

    public TTkIdentifier getLabel()
    {
        return this.label;
    }

    public void setLabel(TTkIdentifier node)
    {
        if(this.label != null)
        {
            this.label.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.label = node;
    }
}

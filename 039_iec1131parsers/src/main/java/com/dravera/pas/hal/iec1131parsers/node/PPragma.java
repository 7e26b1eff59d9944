package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PPragma extends TextNode
{
    TTkIdentifier text;

    public TTkIdentifier getText()
    {
        return this.text;
    }

    /**
     * Null clears the text; a token taken from another parent is removed there first.
     */
    public void setText(TTkIdentifier node)
    {
        if(this.text != null)
        {
            this.text.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.text = node;
    }
}

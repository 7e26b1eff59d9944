/*
 * Shared base for array initial-value productions, holding an optional integer token named repeat.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PArrayInitElemValue extends TextNode
{
    TTkInteger repeat;

    public TTkInteger getRepeat()
    {
        return this.repeat;
    }

    /**
     * Releases the old token, then pulls the new one from its previous parent before adopting it;
     * null clears it.
     */
    public void setRepeat(TTkInteger node)
    {
        if(this.repeat != null)
        {
            this.repeat.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.repeat = node;
    }
}

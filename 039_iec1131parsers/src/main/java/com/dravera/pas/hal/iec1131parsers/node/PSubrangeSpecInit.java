/*
 * Abstract base for a subrange specification that owns a single subrange child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PSubrangeSpecInit extends TextNode
{
    PSubrange subrange;

    public PSubrange getSubrange()
    {
        return this.subrange;
    }

    /**
     * Releases the old subrange, detaches the new one from its previous parent and adopts it; null
     * leaves no child.
     */
    public void setSubrange(PSubrange node)
    {
        if(this.subrange != null)
        {
            this.subrange.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.subrange = node;
    }
}

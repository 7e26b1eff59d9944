/*
 * Abstract base for a subrange holding a lower and an upper bound constant as children; the bounds
 * are stored as given, with no check on their order or values.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PSubrange extends TextNode
{
    PConstant lowerBound;
    PConstant upperBound;

    public PConstant getLowerBound()
    {
        return this.lowerBound;
    }

    /**
     * Releases the old bound, moves the new one from its previous parent, then stores it; null
     * empties the slot.
     */
    public void setLowerBound(PConstant node)
    {
        if(this.lowerBound != null)
        {
            this.lowerBound.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.lowerBound = node;
    }

    public PConstant getUpperBound()
    {
        return this.upperBound;
    }

    /**
     * Same ownership steps as setLowerBound.
     */
    public void setUpperBound(PConstant node)
    {
        if(this.upperBound != null)
        {
            this.upperBound.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.upperBound = node;
    }
}

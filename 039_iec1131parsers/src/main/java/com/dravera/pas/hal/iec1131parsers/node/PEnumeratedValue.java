/*
 * Abstract base for an enumeration value node holding its identifier token as its only child;
 * setEnumValue detaches the replaced token, removes the new one from any former parent and makes
 * this node its parent, while null just clears the slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PEnumeratedValue extends TextNode
{
    TTkIdentifier enumValue;

    public TTkIdentifier getEnumValue()
    {
        return this.enumValue;
    }

    public void setEnumValue(TTkIdentifier node)
    {
        if(this.enumValue != null)
        {
            this.enumValue.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.enumValue = node;
    }
}

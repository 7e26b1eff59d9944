/*
 * Abstract base for nodes that carry an identifier token as their node-id child; setNodeId
 * releases any previous token, detaches the new one from a former parent and adopts it, or clears
 * the slot on null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PIdable extends TextNode
{
    TTkIdentifier nodeId;

    public TTkIdentifier getNodeId()
    {
        return this.nodeId;
    }

    public void setNodeId(TTkIdentifier node)
    {
        if(this.nodeId != null)
        {
            this.nodeId.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.nodeId = node;
    }
}

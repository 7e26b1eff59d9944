/*
 * Node reference alternatives share three owned identifier tokens: a node id and two parameter
 * variable reference parts. Each setter detaches the token it replaces and moves the new one here
 * from any earlier parent. Any of the three may be null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PNodeReference extends TextNode
{
    TTkIdentifier nodeId;
    TTkIdentifier paramvarref;
    TTkIdentifier paramvarrefId;

    public TTkIdentifier getNodeId()
    {
        return this.nodeId;
    }

    /**
     * Null only detaches the old node id; otherwise the token leaves its previous parent before
     * this node adopts it.
     */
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

    public TTkIdentifier getParamvarref()
    {
        return this.paramvarref;
    }

    /**
     * Same order as setNodeId: detach the old token, remove the new one from its former parent,
     * then set this as the parent.
     */
    public void setParamvarref(TTkIdentifier node)
    {
        if(this.paramvarref != null)
        {
            this.paramvarref.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.paramvarref = node;
    }

    public TTkIdentifier getParamvarrefId()
    {
        return this.paramvarrefId;
    }

    /**
     * A token cannot be owned twice through these setters: giving the paramvarref token here moves
     * it and leaves paramvarref's old parent without it.
     */
    public void setParamvarrefId(TTkIdentifier node)
    {
        if(this.paramvarrefId != null)
        {
            this.paramvarrefId.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.paramvarrefId = node;
    }
}

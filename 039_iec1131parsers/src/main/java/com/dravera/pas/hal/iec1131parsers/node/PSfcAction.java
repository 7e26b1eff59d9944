/*
 * Abstract tree node holding a node identifier and an idable child, with setters that keep parent
 * links consistent for subclasses.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PSfcAction extends TextNode
{
    protected TTkIdentifier nodeId;
    protected PIdable idable;

    public TTkIdentifier getNodeId()
    {
        return this.nodeId;
    }

    public void setNodeId(TTkIdentifier node)
    {
        // The old child's parent link is cleared before the new one is adopted.
        if(this.nodeId != null)
        {
            this.nodeId.setParent(null);
        }

        if(node != null)
        {
            // A node owned elsewhere is first removed from that parent, so it ends up with a
            // single owner.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.nodeId = node;
    }

    public PIdable getIdable()
    {
        return idable;
    }

    public void setIdable(PIdable node)
    {
        if(this.idable != null)
        {
            this.idable.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.idable = node;
    }

}

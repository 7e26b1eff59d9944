/*
 * Gives IL instruction alternatives one owned operation child, kept by the same parent-fixing
 * setter as other nodes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PIlInstruction extends TextNode
{
    PIlOperation ilOperation;

    public PIlOperation getIlOperation()
    {
        return this.ilOperation;
    }

    /**
     * Null only detaches the old operation; a node taken from another parent is removed there
     * before this node adopts it.
     */
    public void setIlOperation(PIlOperation node)
    {
        if(this.ilOperation != null)
        {
            this.ilOperation.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.ilOperation = node;
    }
}

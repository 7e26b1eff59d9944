/*
 * Shared by jump target alternatives: owns the label identifier and keeps, without ownership, the
 * label references that point here.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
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

    /**
     * This list is final and never null; PLabelRef.setJumpTarget adds and removes entries in it.
     */
    private final ArrayList<PLabelRef> jumpTargetRef = new ArrayList<PLabelRef>();

    /**
     * The nodes that were linked to this one (see their setters); kept by those setters.
     */
    public ArrayList<PLabelRef> getJumpTargetRef()
    {
        return this.jumpTargetRef;
    }

    /**
     * This clears only this side: the references still return this node from getJumpTarget until
     * they are set again.
     */
    public void clearJumpTargetRef()
    {
        this.jumpTargetRef.clear();
    }
}

/*
 * Label reference alternatives share an owned identifier naming the label, plus a resolved,
 * unowned link to a jump target whose back-reference list this class keeps in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PLabelRef extends TextNode
{
    TTkIdentifier labelRef;

    public TTkIdentifier getLabelRef()
    {
        return this.labelRef;
    }

    public void setLabelRef(TTkIdentifier node)
    {
        if(this.labelRef != null)
        {
            this.labelRef.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.labelRef = node;
    }

    /**
     * Not a child: no parent is set, and setJumpTarget updates the target's back references.
     */
    private PJumpTarget jumpTarget;

    public PJumpTarget getJumpTarget()
    {
        return this.jumpTarget;
    }

    /**
     * Links this node to the given one and records this node in that one's back references.
     */
    public void setJumpTarget(PJumpTarget node)
    {
        // instanceof also acts as a null check: with no earlier target, nothing is removed.
        if(this.jumpTarget instanceof PJumpTarget)
        {
            this.jumpTarget.getJumpTargetRef().remove(this);
        }
        this.jumpTarget = node;
        // Example: moving a reference from t1 to t2 removes it from t1's list and adds it to t2's,
        // and setting null only removes it. The contains check keeps a repeated call with the same
        // target from listing it twice.
        if(node instanceof PJumpTarget && !node.getJumpTargetRef().contains(this))
        {
            node.getJumpTargetRef().add(this);
        }
    }
}

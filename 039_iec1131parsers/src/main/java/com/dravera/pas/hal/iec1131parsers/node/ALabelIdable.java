/*
 * A PIdable variant holding a jump target, a variable reference and an inherited node identifier,
 * each kept as a child whose parent link points back here. setJumpTarget and setVarRef detach an
 * incoming node from its earlier parent before adopting it. removeChild and replaceChild are the
 * hooks those detaching and swapping steps call. apply sends the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelIdable extends PIdable
{
    /**
     * Both fields are children owned by this node; null means the part is absent.
     */
    private PJumpTarget jumpTarget;
    private PVariableReference varRef;

    public ALabelIdable()
    {
        // Constructor
    }

    /**
     * Arguments are stored through the setters, so each node passed here is detached from any
     * earlier parent and linked to this one.
     */
    public ALabelIdable(
            @SuppressWarnings("hiding") PJumpTarget jumpTarget,
            @SuppressWarnings("hiding") PVariableReference varRef,
            @SuppressWarnings("hiding") TTkIdentifier nodeId)
    {
        // Constructor
        setJumpTarget(jumpTarget);

        setVarRef(varRef);

        setNodeId(nodeId);

    }

    /**
     * The copies of the three children go through the constructor, which makes them children of
     * the new node.
     */
    @Override
    public Object clone()
    {
        return new ALabelIdable(
                cloneNode(this.jumpTarget),
                cloneNode(this.varRef),
                cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelIdable(this);
    }

    public PJumpTarget getJumpTarget()
    {
        return this.jumpTarget;
    }

    /**
     * The old target is unlinked, the new one is pulled out of its previous parent, and then it is
     * linked and stored.
     */
    public void setJumpTarget(PJumpTarget node)
    {
        if(this.jumpTarget != null)
        {
            this.jumpTarget.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        this.jumpTarget = node;
    }

    public PVariableReference getVarRef()
    {
        return this.varRef;
    }

    public void setVarRef(PVariableReference node)
    {
        if(this.varRef != null)
        {
            this.varRef.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        this.varRef = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.jumpTarget)
                + toString(this.varRef)
                + toString(this.nodeId);
    }

    /**
     * Slots are compared by identity in field order, and only the slot is cleared; the child's
     * parent link is left to the calling setter.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.jumpTarget == child)
        {
            this.jumpTarget = null;
            return;
        }

        if(this.varRef == child)
        {
            this.varRef = null;
            return;
        }

        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each match delegates to a setter, so a null newChild clears that slot and a node of the
     * wrong type fails its cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.jumpTarget == oldChild)
        {
            setJumpTarget((PJumpTarget) newChild);
            return;
        }

        if(this.varRef == oldChild)
        {
            setVarRef((PVariableReference) newChild);
            return;
        }

        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * A PIdable variant holding a label reference, a node identifier and a variable reference, each
 * held as a child linked back to this node. The setters keep single ownership by removing an
 * incoming node from its old parent before linking it here. removeChild and replaceChild are the
 * hooks other nodes use during that handover. apply passes the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelRefIdable extends PIdable
{
    /**
     * Both declared fields are owned children; null marks an absent part.
     */
    private PLabelRef instance;
    private PVariableReference varRef;

    public ALabelRefIdable()
    {
        // Constructor
    }

    /**
     * The setters run in argument order, each adopting its node and unlinking it from any former
     * parent.
     */
    public ALabelRefIdable(
            @SuppressWarnings("hiding") PLabelRef instance,
            @SuppressWarnings("hiding") TTkIdentifier nodeId,
            @SuppressWarnings("hiding") PVariableReference varRef)
    {
        // Constructor
        setInstance(instance);

        setNodeId(nodeId);

        setVarRef(varRef);

    }

    /**
     * The constructor adopts the copies that cloneNode returns, so the clone does not share
     * children with this node.
     */
    @Override
    public Object clone()
    {
        return new ALabelRefIdable(
                cloneNode(this.instance),
                cloneNode(this.nodeId),
                cloneNode(this.varRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelRefIdable(this);
    }

    public PLabelRef getInstance()
    {
        return this.instance;
    }

    /**
     * The previous child is released first, and the incoming node is taken from its earlier parent
     * before being linked here.
     */
    public void setInstance(PLabelRef node)
    {
        if(this.instance != null)
        {
            this.instance.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        this.instance = node;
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
                + toString(this.instance)
                + toString(this.nodeId)
                + toString(this.varRef);
    }

    /**
     * Identity checks run in field order and the first matching slot is nulled; throws when
     * nothing matches.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.instance == child)
        {
            this.instance = null;
            return;
        }

        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this.varRef == child)
        {
            this.varRef = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Matches are handed to the matching setter, so null clears a slot and a mistyped node fails
     * the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.instance == oldChild)
        {
            setInstance((PLabelRef) newChild);
            return;
        }

        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this.varRef == oldChild)
        {
            setVarRef((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

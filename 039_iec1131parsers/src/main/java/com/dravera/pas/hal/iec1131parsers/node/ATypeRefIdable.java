/*
 * A node that pairs an optional type reference with an identifier held in the inherited nodeId
 * field. It is visited through caseATypeRefIdable. The type reference slot is managed by
 * setTypeReference, and the identifier slot by setNodeId. removeChild and replaceChild check the
 * type reference first and then the identifier, and throw if neither matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATypeRefIdable extends PIdable
{
    /**
     * This may be null. Changes go through setTypeReference so that the parent links stay paired.
     */
    private PTypeReference _typeReference_;

    public ATypeRefIdable()
    {
        // Constructor
    }

    /**
     * The type reference is set before the identifier, matching the order used by clone and
     * toString.
     */
    public ATypeRefIdable(
        @SuppressWarnings("hiding") PTypeReference _typeReference_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setTypeReference(_typeReference_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        // Both children are cloned in constructor order, and the new node adopts them through the
        // setters.
        return new ATypeRefIdable(
            cloneNode(this._typeReference_),
            cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeRefIdable(this);
    }

    public PTypeReference getTypeReference()
    {
        return this._typeReference_;
    }

    public void setTypeReference(PTypeReference node)
    {
        // The outgoing reference is unlinked from this node before the new one is considered.
        if(this._typeReference_ != null)
        {
            this._typeReference_.parent(null);
        }

        if(node != null)
        {
            // An incoming reference that already has a parent is first removed from that parent.
            // If the parent is this node, the slot is cleared and then refilled below.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._typeReference_ = node;
    }

    @Override
    public String toString()
    {
        // The type reference text comes first, followed by the identifier text, with no separator.
        return ""
            + toString(this._typeReference_)
            + toString(this.nodeId);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._typeReference_ == child)
        {
            this._typeReference_ = null;
            return;
        }

        // Identity comparison is used, so only the exact identifier object held in nodeId matches.
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._typeReference_ == oldChild)
        {
            setTypeReference((PTypeReference) newChild);
            return;
        }

        // Delegates to setNodeId. The cast throws ClassCastException if newChild is not a
        // TTkIdentifier.
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        // Neither slot held oldChild, so the node is left unchanged.
        throw new RuntimeException("Not a child.");
    }
}

/*
 * Represents a reference built from three identifier children, nodeId, paramvarref and
 * paramvarrefId, whose fields and setters are inherited rather than declared here. clone copies
 * all three through the full constructor, apply hands the node to an Analysis visitor, and
 * toString concatenates the three children in that order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ANodeReference extends PNodeReference
{

    public ANodeReference()
    {
        // Constructor
    }

    public ANodeReference(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") TTkIdentifier _paramvarref_,
        @SuppressWarnings("hiding") TTkIdentifier _paramvarrefId_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setParamvarref(_paramvarref_);

        setParamvarrefId(_paramvarrefId_);

    }

    @Override
    public Object clone()
    {
        return new ANodeReference(
            cloneNode(this.nodeId),
            cloneNode(this.paramvarref),
            cloneNode(this.paramvarrefId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANodeReference(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.nodeId)
            + toString(this.paramvarref)
            + toString(this.paramvarrefId);
    }

    /**
     * Matches by identity in field order and nulls the first hit; an unknown child raises
     * RuntimeException and changes nothing.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this.paramvarref == child)
        {
            this.paramvarref = null;
            return;
        }

        if(this.paramvarrefId == child)
        {
            this.paramvarrefId = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each match goes through its setter so parent links are updated; a newChild that is not a
     * TTkIdentifier fails with ClassCastException, and an unmatched oldChild raises
     * RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this.paramvarref == oldChild)
        {
            setParamvarref((TTkIdentifier) newChild);
            return;
        }

        if(this.paramvarrefId == oldChild)
        {
            setParamvarrefId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

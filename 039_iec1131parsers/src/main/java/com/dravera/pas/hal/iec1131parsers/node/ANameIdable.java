/*
 * A PIdable variant naming something by a single identifier token, next to an inherited node
 * identifier. Both are children linked back to this node, and setTkIdentifier detaches an incoming
 * token from its earlier parent first. The child hooks match the two slots by identity, and apply
 * dispatches to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ANameIdable extends PIdable
{
    /**
     * The naming token, owned as a child; null when absent.
     */
    private TTkIdentifier tkIdentifier;

    public ANameIdable()
    {
        // Constructor
    }

    /**
     * Both tokens go through setters, so each is adopted and unlinked from any previous parent.
     */
    public ANameIdable(
            @SuppressWarnings("hiding") TTkIdentifier tkIdentifier,
            @SuppressWarnings("hiding") TTkIdentifier nodeId)
    {
        // Constructor
        setTkIdentifier(tkIdentifier);

        setNodeId(nodeId);

    }

    @Override
    public Object clone()
    {
        return new ANameIdable(
                cloneNode(this.tkIdentifier),
                cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANameIdable(this);
    }

    public TTkIdentifier getTkIdentifier()
    {
        return this.tkIdentifier;
    }

    /**
     * The old token is unlinked, and the new one is taken from its earlier owner before it is
     * linked and stored.
     */
    public void setTkIdentifier(TTkIdentifier node)
    {
        if(this.tkIdentifier != null)
        {
            this.tkIdentifier.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        this.tkIdentifier = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.tkIdentifier)
                + toString(this.nodeId);
    }

    /**
     * tkIdentifier is checked before nodeId, and the first identity match is cleared; otherwise it
     * throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.tkIdentifier == child)
        {
            this.tkIdentifier = null;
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
     * Both cases delegate to setters, so a null newChild empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.tkIdentifier == oldChild)
        {
            setTkIdentifier((TTkIdentifier) newChild);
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

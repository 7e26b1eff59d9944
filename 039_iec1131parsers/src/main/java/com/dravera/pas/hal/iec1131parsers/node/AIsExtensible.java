/*
 * A node with one optional child, a TTkInteger start index token, declared here with its own
 * getter and setter. The setter keeps the token's parent link. removeChild and replaceChild follow
 * the same parent-editing protocol as the other nodes, and apply hands the node to
 * Analysis.caseAIsExtensible.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIsExtensible extends PExtensible
{
    private TTkInteger _startIndex_;

    public AIsExtensible()
    {
        // Constructor
    }

    public AIsExtensible(
        @SuppressWarnings("hiding") TTkInteger _startIndex_)
    {
        // Constructor
        setStartIndex(_startIndex_);

    }

    @Override
    public Object clone()
    {
        return new AIsExtensible(
            cloneNode(this._startIndex_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIsExtensible(this);
    }

    public TTkInteger getStartIndex()
    {
        return this._startIndex_;
    }

    /**
     * The old token is unlinked first, then the new token is taken from its former parent and
     * linked here; null just empties the slot.
     */
    public void setStartIndex(TTkInteger node)
    {
        if(this._startIndex_ != null)
        {
            this._startIndex_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._startIndex_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._startIndex_);
    }

    /**
     * Clears the field on an identity match without touching the token's parent link; any other
     * node throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._startIndex_ == child)
        {
            this._startIndex_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Routes through setStartIndex, so the old token is unlinked and the new one adopted.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._startIndex_ == oldChild)
        {
            setStartIndex((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

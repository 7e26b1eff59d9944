/*
 * Tree node whose only child is a TTkUint token stored in _uint_. All writes, from the
 * constructor, clone and replaceChild, go through setUint, which keeps the token's parent link
 * matched to the field. apply hands the node to an Analysis visitor, and toString prints the
 * token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUintQualifier extends PQualifier
{
    /**
     * Owned child token; when set through setUint, its parent is this node.
     */
    private TTkUint _uint_;

    public AUintQualifier()
    {
        // Constructor
    }

    public AUintQualifier(
        @SuppressWarnings("hiding") TTkUint _uint_)
    {
        // Constructor
        setUint(_uint_);

    }

    @Override
    public Object clone()
    {
        return new AUintQualifier(
            cloneNode(this._uint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUintQualifier(this);
    }

    public TTkUint getUint()
    {
        return this._uint_;
    }

    /**
     * The old child is unlinked before the new one is attached, so re-setting the same token ends
     * with it attached here without calling removeChild.
     */
    public void setUint(TTkUint node)
    {
        if(this._uint_ != null)
        {
            this._uint_.parent(null);
        }

        if(node != null)
        {
            // A token still held elsewhere is first removed from that parent, so it is not held by
            // two nodes.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._uint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._uint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._uint_ == child)
        {
            this._uint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._uint_ == oldChild)
        {
            setUint((TTkUint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

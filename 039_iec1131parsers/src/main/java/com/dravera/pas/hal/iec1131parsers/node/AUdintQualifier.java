/*
 * Tree node whose one child is a TTkUdint token held in _udint_. The constructor, clone and
 * replaceChild all go through setUdint, which keeps the token's parent link matched to the field.
 * apply passes the node to an Analysis visitor, and toString prints the token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUdintQualifier extends PQualifier
{
    /**
     * Owned child token; its parent link points back to this node whenever it is set through
     * setUdint.
     */
    private TTkUdint _udint_;

    public AUdintQualifier()
    {
        // Constructor
    }

    public AUdintQualifier(
        @SuppressWarnings("hiding") TTkUdint _udint_)
    {
        // Constructor
        setUdint(_udint_);

    }

    @Override
    public Object clone()
    {
        return new AUdintQualifier(
            cloneNode(this._udint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUdintQualifier(this);
    }

    public TTkUdint getUdint()
    {
        return this._udint_;
    }

    /**
     * Unlinks the current child first, so setting the node already held clears its parent, then
     * restores it, and never reaches removeChild.
     */
    public void setUdint(TTkUdint node)
    {
        if(this._udint_ != null)
        {
            this._udint_.parent(null);
        }

        if(node != null)
        {
            // A token still held by another node is taken out of that parent first, so no two
            // nodes hold it at once.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._udint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._udint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._udint_ == child)
        {
            this._udint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._udint_ == oldChild)
        {
            setUdint((TTkUdint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

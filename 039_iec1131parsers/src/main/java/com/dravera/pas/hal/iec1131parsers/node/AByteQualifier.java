/*
 * Qualifier node carrying a single TTkByte token. setByte maintains the token's parent link, apply
 * reaches the Analysis visitor, and the child methods let the token be removed or replaced.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AByteQualifier extends PQualifier
{
    private TTkByte _byte_;

    public AByteQualifier()
    {
        // Constructor
    }

    public AByteQualifier(
        @SuppressWarnings("hiding") TTkByte _byte_)
    {
        // Constructor
        setByte(_byte_);

    }

    @Override
    public Object clone()
    {
        return new AByteQualifier(
            cloneNode(this._byte_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteQualifier(this);
    }

    public TTkByte getByte()
    {
        return this._byte_;
    }

    /**
     * The old token is released, the new token is pulled from its previous parent, then adopted;
     * passing null leaves the qualifier empty.
     */
    public void setByte(TTkByte node)
    {
        if(this._byte_ != null)
        {
            this._byte_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._byte_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._byte_);
    }

    /**
     * Only the current token matches; any other node raises "Not a child."
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._byte_ == child)
        {
            this._byte_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._byte_ == oldChild)
        {
            setByte((TTkByte) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

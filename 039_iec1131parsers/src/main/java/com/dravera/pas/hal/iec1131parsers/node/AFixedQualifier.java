/*
 * Represents a fixed qualifier wrapping one token. The setter keeps that token's parent link.
 * removeChild and replaceChild act only on that slot and throw otherwise. apply dispatches to the
 * Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFixedQualifier extends PQualifier
{
    /**
     * Token child; null when absent.
     */
    private TTkFixed _fixed_;

    public AFixedQualifier()
    {
        // Constructor
    }

    public AFixedQualifier(
        @SuppressWarnings("hiding") TTkFixed _fixed_)
    {
        // Constructor
        setFixed(_fixed_);

    }

    @Override
    public Object clone()
    {
        return new AFixedQualifier(
            cloneNode(this._fixed_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedQualifier(this);
    }

    public TTkFixed getFixed()
    {
        return this._fixed_;
    }

    /**
     * Detaches the current token, takes the new one out of its former parent, then parents and
     * stores it.
     */
    public void setFixed(TTkFixed node)
    {
        if(this._fixed_ != null)
        {
            this._fixed_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The former parent's removeChild drops its reference, so the token has one owner.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._fixed_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fixed_);
    }

    /**
     * Identity match on the single slot; any other node throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._fixed_ == child)
        {
            this._fixed_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fixed_ == oldChild)
        {
            setFixed((TTkFixed) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

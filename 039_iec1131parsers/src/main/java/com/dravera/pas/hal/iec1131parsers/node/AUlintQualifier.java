/*
 * Tree node holding one TTkUlint token in _ulint_. The constructor, clone and replaceChild all
 * write through setUlint, which keeps the token's parent link in step with the field. apply
 * dispatches to an Analysis visitor, and toString prints the token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUlintQualifier extends PQualifier
{
    /**
     * Owned child token; its parent is this node whenever it is set through setUlint.
     */
    private TTkUlint _ulint_;

    public AUlintQualifier()
    {
        // Constructor
    }

    public AUlintQualifier(
        @SuppressWarnings("hiding") TTkUlint _ulint_)
    {
        // Constructor
        setUlint(_ulint_);

    }

    @Override
    public Object clone()
    {
        // Passes the copied token through the constructor, so setUlint attaches it to the new
        // node.
        return new AUlintQualifier(
            cloneNode(this._ulint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUlintQualifier(this);
    }

    public TTkUlint getUlint()
    {
        return this._ulint_;
    }

    /**
     * Unlinks the current token before attaching the new one. Re-setting the same token leaves it
     * attached here and never calls removeChild.
     */
    public void setUlint(TTkUlint node)
    {
        if(this._ulint_ != null)
        {
            this._ulint_.parent(null);
        }

        if(node != null)
        {
            // A token still owned by another node is removed from that parent first, so two nodes
            // never share it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ulint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ulint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ulint_ == child)
        {
            this._ulint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ulint_ == oldChild)
        {
            setUlint((TTkUlint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Wraps a single real token as a qualifier node. setReal is the one path that links the token to
 * this node; the constructor, clone and replaceChild all use it. apply sends the node to an
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARealQualifier extends PQualifier
{
    private TTkReal _real_;

    public ARealQualifier()
    {
        // Constructor
    }

    public ARealQualifier(
        @SuppressWarnings("hiding") TTkReal _real_)
    {
        // Constructor
        setReal(_real_);

    }

    @Override
    public Object clone()
    {
        // Clones the token, so the copy and this qualifier never share a child.
        return new ARealQualifier(
            cloneNode(this._real_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealQualifier(this);
    }

    public TTkReal getReal()
    {
        return this._real_;
    }

    public void setReal(TTkReal node)
    {
        // The old token is released first, so setting the same token again leaves it attached
        // rather than removing it from this node.
        if(this._real_ != null)
        {
            this._real_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Detaching from the previous parent keeps the token in at most one tree.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._real_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._real_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._real_ == child)
        {
            this._real_ = null;
            return;
        }

        // Thrown for any node other than the current token, which is matched by identity.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._real_ == oldChild)
        {
            // A null newChild empties the qualifier and releases the old token.
            setReal((TTkReal) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

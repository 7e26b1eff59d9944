/*
 * Wraps a single TTkUsint token as a PQualifier and keeps that token's parent link pointing at
 * this node. setUsint is the one place where ownership changes. The constructor and replaceChild
 * both call it, and removeChild only clears the field. apply passes the node to an Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUsintQualifier extends PQualifier
{
    /**
     * Sole child; null after the no-argument constructor or after removeChild.
     */
    private TTkUsint _usint_;

    public AUsintQualifier()
    {
        // Constructor
    }

    public AUsintQualifier(
        @SuppressWarnings("hiding") TTkUsint _usint_)
    {
        // Constructor
        setUsint(_usint_);

    }

    @Override
    public Object clone()
    {
        return new AUsintQualifier(
            cloneNode(this._usint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUsintQualifier(this);
    }

    public TTkUsint getUsint()
    {
        return this._usint_;
    }

    /**
     * The old token is detached first, so setUsint(getUsint()) finds a null parent and simply
     * reattaches the token. A token taken from another parent is removed there before being
     * claimed, so it is never owned by two nodes.
     */
    public void setUsint(TTkUsint node)
    {
        if(this._usint_ != null)
        {
            this._usint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._usint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._usint_);
    }

    /**
     * Matches by identity and clears only the field. The caller that asked for the removal, such
     * as another node's setter, then sets the parent itself.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._usint_ == child)
        {
            this._usint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._usint_ == oldChild)
        {
            setUsint((TTkUsint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

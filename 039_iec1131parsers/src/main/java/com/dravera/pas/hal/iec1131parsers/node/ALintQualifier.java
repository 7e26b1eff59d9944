/*
 * Holds a qualifier node that wraps one TTkLint token, kept parented to this node. setLint stores
 * the token: it detaches any previous token and removes the new one from its former parent. The
 * constructor and replaceChild both go through setLint, while removeChild only nulls the field.
 * toString renders the token, and apply forwards the node to its Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALintQualifier extends PQualifier
{
    private TTkLint _lint_;

    public ALintQualifier()
    {
        // Constructor
    }

    public ALintQualifier(
        @SuppressWarnings("hiding") TTkLint _lint_)
    {
        // Constructor
        setLint(_lint_);

    }

    @Override
    public Object clone()
    {
        // The constructor's setter makes the new qualifier the parent of the returned token.
        return new ALintQualifier(
            cloneNode(this._lint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALintQualifier(this);
    }

    public TTkLint getLint()
    {
        return this._lint_;
    }

    public void setLint(TTkLint node)
    {
        if(this._lint_ != null)
        {
            this._lint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The former parent's removeChild drops its reference, so the token ends up with
                // one owner.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._lint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._lint_ == child)
        {
            // The parent link is not reset here; the moving setter on the new owner sets it.
            this._lint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._lint_ == oldChild)
        {
            // setLint detaches oldChild; null leaves the qualifier without a token.
            setLint((TTkLint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Represents a qualifier node wrapping a single TTkDword token. setDword keeps the token's parent
 * link on this node, and removeChild and replaceChild are the callbacks used when the token is
 * moved or swapped. clone deep-copies the token, and apply dispatches to
 * Analysis.caseADwordQualifier.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADwordQualifier extends PQualifier
{
    private TTkDword _dword_;

    public ADwordQualifier()
    {
        // Constructor
    }

    public ADwordQualifier(
        @SuppressWarnings("hiding") TTkDword _dword_)
    {
        // Constructor
        setDword(_dword_);

    }

    @Override
    public Object clone()
    {
        return new ADwordQualifier(
            cloneNode(this._dword_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADwordQualifier(this);
    }

    public TTkDword getDword()
    {
        return this._dword_;
    }

    /**
     * Clears the old token's parent and detaches the new token from its previous owner before
     * adopting it. A token therefore never stays listed under two nodes.
     */
    public void setDword(TTkDword node)
    {
        if(this._dword_ != null)
        {
            this._dword_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dword_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._dword_);
    }

    /**
     * Only the _dword_ field counts as a child, compared by identity. The field is nulled without
     * resetting the token's parent.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._dword_ == child)
        {
            this._dword_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setDword so the old token is released and the new one linked.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._dword_ == oldChild)
        {
            setDword((TTkDword) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

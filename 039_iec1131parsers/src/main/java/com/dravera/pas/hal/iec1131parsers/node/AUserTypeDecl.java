/*
 * Wraps a user-defined type as a type-declaration node with exactly one child slot. The setter
 * keeps parent links consistent by unlinking the old child and detaching the new one from its
 * previous parent, and replaceChild routes through it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUserTypeDecl extends PTypeDecl
{
    private PUserType _userType_;

    public AUserTypeDecl()
    {
        // Constructor
    }

    public AUserTypeDecl(
        @SuppressWarnings("hiding") PUserType _userType_)
    {
        // Constructor
        setUserType(_userType_);

    }

    @Override
    public Object clone()
    {
        return new AUserTypeDecl(
            cloneNode(this._userType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUserTypeDecl(this);
    }

    public PUserType getUserType()
    {
        return this._userType_;
    }

    /**
     * The outgoing type loses its parent first, so passing the current child again just re-links
     * it; null empties the slot.
     */
    public void setUserType(PUserType node)
    {
        if(this._userType_ != null)
        {
            this._userType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._userType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._userType_);
    }

    /**
     * Only the held type counts as a child. Its parent link is left for the caller to reset, and
     * any other node throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._userType_ == child)
        {
            this._userType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._userType_ == oldChild)
        {
            setUserType((PUserType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

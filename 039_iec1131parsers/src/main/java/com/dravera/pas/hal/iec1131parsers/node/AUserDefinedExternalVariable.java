/*
 * Represents an external variable declared with a user-defined type as a syntax-tree node with two
 * children: the name token, in a field inherited from PExternalVariable, and the type reference
 * kept here. The type setter unlinks the old node and detaches the new one from its previous
 * parent. replaceChild routes through the setters, so parent links stay consistent whichever way a
 * child is changed.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUserDefinedExternalVariable extends PExternalVariable
{
    private PTypeReference _userType_;

    public AUserDefinedExternalVariable()
    {
        // Constructor
    }

    public AUserDefinedExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PTypeReference _userType_)
    {
        // Constructor
        setName(_name_);

        setUserType(_userType_);

    }

    @Override
    public Object clone()
    {
        return new AUserDefinedExternalVariable(
            cloneNode(this.name),
            cloneNode(this._userType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUserDefinedExternalVariable(this);
    }

    public PTypeReference getUserType()
    {
        return this._userType_;
    }

    /**
     * The outgoing reference loses its parent before the new one is taken from its old parent and
     * linked here; null just empties the slot.
     */
    public void setUserType(PTypeReference node)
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
            + toString(this.name)
            + toString(this._userType_);
    }

    /**
     * Matches by identity and clears the slot without touching the child's parent link, which the
     * adopting caller sets next; any other node throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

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
        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._userType_ == oldChild)
        {
            setUserType((PTypeReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

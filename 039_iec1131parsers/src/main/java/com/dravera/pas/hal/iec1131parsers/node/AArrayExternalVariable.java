/*
 * Node joining a name token, held in a field inherited from PExternalVariable, with an array type
 * child of its own. The constructor and replaceChild attach the name through the inherited setName
 * and the type through setAnonType. removeChild and replaceChild test the name before the type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayExternalVariable extends PExternalVariable
{
    private PArrayType _anonType_;

    public AArrayExternalVariable()
    {
        // Constructor
    }

    public AArrayExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PArrayType _anonType_)
    {
        // Constructor
        setName(_name_);

        setAnonType(_anonType_);

    }

    @Override
    public Object clone()
    {
        return new AArrayExternalVariable(
            cloneNode(this.name),
            cloneNode(this._anonType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayExternalVariable(this);
    }

    public PArrayType getAnonType()
    {
        return this._anonType_;
    }

    public void setAnonType(PArrayType node)
    {
        // Detaches the previous type so that it no longer points back here.
        if(this._anonType_ != null)
        {
            this._anonType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A type already under another node is taken from that node first, so this setter
                // never leaves one PArrayType as a child of two variables.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._anonType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this._anonType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.name == child)
        {
            // Clears only the field; the parent link of the name token is not reset here.
            this.name = null;
            return;
        }

        if(this._anonType_ == child)
        {
            this._anonType_ = null;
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

        if(this._anonType_ == oldChild)
        {
            setAnonType((PArrayType) newChild);
            return;
        }

        // Reached when oldChild is neither the name nor the type by identity.
        throw new RuntimeException("Not a child.");
    }
}

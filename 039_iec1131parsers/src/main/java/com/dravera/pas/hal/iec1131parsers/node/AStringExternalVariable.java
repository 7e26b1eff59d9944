/*
 * An external-variable node with two children: the inherited name identifier and an integer length
 * token held here. Each setter detaches the outgoing child and pulls the incoming one out of any
 * other parent. removeChild and replaceChild test name before length, by identity, to find which
 * slot to edit.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AStringExternalVariable extends PExternalVariable
{
    private TTkInteger _length_;

    public AStringExternalVariable()
    {
        // Constructor
    }

    public AStringExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") TTkInteger _length_)
    {
        // Constructor
        setName(_name_);

        setLength(_length_);

    }

    @Override
    public Object clone()
    {
        return new AStringExternalVariable(
            cloneNode(this.name),
            cloneNode(this._length_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringExternalVariable(this);
    }

    public TTkInteger getLength()
    {
        return this._length_;
    }

    public void setLength(TTkInteger node)
    {
        if(this._length_ != null)
        {
            // The outgoing length token keeps no link back to this node.
            this._length_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._length_ = node;
    }

    @Override
    public String toString()
    {
        // Output is the name's text followed directly by the length's, with nothing added between
        // them.
        return ""
            + toString(this.name)
            + toString(this._length_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        if(this._length_ == child)
        {
            this._length_ = null;
            return;
        }

        // Reached when the argument is neither the name nor the length object, for example an
        // equal but distinct token.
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

        if(this._length_ == oldChild)
        {
            // setLength accepts null, so replacing the length with null empties that slot.
            setLength((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

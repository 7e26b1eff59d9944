/*
 * Wraps one TTkDoubleByteCharacter child as a constant node and keeps a matching parent link on
 * that child. setString detaches the previous child, removes the new one from its former parent
 * and adopts it. The constructor and replaceChild both go through setString, while removeChild
 * only nulls the field. apply dispatches to an Analysis visitor, and clone rebuilds the node
 * around a copy of the child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AWideStringConstant extends PConstant
{
    private TTkDoubleByteCharacter _string_;

    public AWideStringConstant()
    {
        // Constructor
    }

    public AWideStringConstant(
        @SuppressWarnings("hiding") TTkDoubleByteCharacter _string_)
    {
        // Constructor
        setString(_string_);

    }

    @Override
    public Object clone()
    {
        return new AWideStringConstant(
            cloneNode(this._string_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWideStringConstant(this);
    }

    public TTkDoubleByteCharacter getString()
    {
        return this._string_;
    }

    public void setString(TTkDoubleByteCharacter node)
    {
        if(this._string_ != null)
        {
            this._string_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._string_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._string_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._string_ == child)
        {
            this._string_ = null;
            return;
        }

        // Reached when child is not the held token, compared by identity.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._string_ == oldChild)
        {
            // A null newChild empties the slot; a node of any other type fails the cast.
            setString((TTkDoubleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * A constant node that wraps one single-byte-character token as its only child. setString adopts
 * the token and keeps the parent links consistent. removeChild and replaceChild let a parent or a
 * tree rewrite clear or swap the token when the argument is that exact object.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AStringConstant extends PConstant
{
    private TTkSingleByteCharacter _string_;

    public AStringConstant()
    {
        // Constructor
    }

    public AStringConstant(
        @SuppressWarnings("hiding") TTkSingleByteCharacter _string_)
    {
        // Constructor
        setString(_string_);

    }

    @Override
    public Object clone()
    {
        // Passing cloneNode's result to the constructor lets setString make the new constant its
        // parent.
        return new AStringConstant(
            cloneNode(this._string_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringConstant(this);
    }

    public TTkSingleByteCharacter getString()
    {
        return this._string_;
    }

    public void setString(TTkSingleByteCharacter node)
    {
        if(this._string_ != null)
        {
            this._string_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The token may belong to only one parent, so its former holder's slot is emptied
                // first.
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

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._string_ == oldChild)
        {
            // A null newChild simply clears the slot through setString; any node that is not a
            // token throws ClassCastException.
            setString((TTkSingleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

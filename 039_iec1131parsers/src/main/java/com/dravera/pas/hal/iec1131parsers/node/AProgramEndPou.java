/*
 * Represents a POU that consists only of an end-of-program token, held in one slot whose setter
 * keeps the token's parent link pointing at this node. Construction, cloning and replaceChild all
 * pass through that setter.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AProgramEndPou extends PPou
{
    private TTkEndProgram _tkEndProgram_;

    public AProgramEndPou()
    {
        // Constructor
    }

    public AProgramEndPou(
        @SuppressWarnings("hiding") TTkEndProgram _tkEndProgram_)
    {
        // Constructor
        setTkEndProgram(_tkEndProgram_);

    }

    @Override
    public Object clone()
    {
        return new AProgramEndPou(
            cloneNode(this._tkEndProgram_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProgramEndPou(this);
    }

    public TTkEndProgram getTkEndProgram()
    {
        return this._tkEndProgram_;
    }

    public void setTkEndProgram(TTkEndProgram node)
    {
        // Releases the previous token before adopting the new one, and asks the new token's former
        // parent to drop it before the link is overwritten.
        if(this._tkEndProgram_ != null)
        {
            this._tkEndProgram_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkEndProgram_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndProgram_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkEndProgram_ == child)
        {
            this._tkEndProgram_ = null;
            return;
        }

        // Only the held token counts as a child; anything else throws.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkEndProgram_ == oldChild)
        {
            // A null newChild empties the slot through the same setter.
            setTkEndProgram((TTkEndProgram) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

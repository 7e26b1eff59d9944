/*
 * A node with a single optional token child of type TTkEndType, visited through caseATypeEndPou.
 * setTkEndType is the single path that changes the slot. It clears the old token's back-link and
 * moves a new token out of its previous parent. removeChild and replaceChild are the callbacks
 * that keep that move consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATypeEndPou extends PPou
{
    /**
     * This is null when no token has been attached.
     */
    private TTkEndType _tkEndType_;

    public ATypeEndPou()
    {
        // Constructor
    }

    public ATypeEndPou(
        @SuppressWarnings("hiding") TTkEndType _tkEndType_)
    {
        // Constructor
        setTkEndType(_tkEndType_);

    }

    @Override
    public Object clone()
    {
        // The token is cloned and passed through the constructor, so the copy adopts it through
        // setTkEndType.
        return new ATypeEndPou(
            cloneNode(this._tkEndType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeEndPou(this);
    }

    public TTkEndType getTkEndType()
    {
        return this._tkEndType_;
    }

    public void setTkEndType(TTkEndType node)
    {
        // The back-link of the token being replaced is cleared, so it no longer refers to this
        // node.
        if(this._tkEndType_ != null)
        {
            this._tkEndType_.parent(null);
        }

        if(node != null)
        {
            // The token is taken away from any earlier parent, which clears that parent's slot
            // through its removeChild.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        // A null argument leaves the slot empty.
        this._tkEndType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkEndType_ == child)
        {
            // Only the field is cleared here. The caller that triggered the removal resets the
            // token's parent.
            this._tkEndType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkEndType_ == oldChild)
        {
            // Delegates to the setter. A newChild that is not a TTkEndType throws
            // ClassCastException at the cast.
            setTkEndType((TTkEndType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

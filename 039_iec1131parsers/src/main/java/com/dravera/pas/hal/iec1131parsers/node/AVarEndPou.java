/*
 * Represents a PPou variant whose only child is a TTkEndVar token. Ownership of that token changes
 * only in setTkEndVar, which the constructor and replaceChild both use. removeChild just clears
 * the field and throws for any node it does not hold.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVarEndPou extends PPou
{
    /**
     * Sole child; null after the no-argument constructor or after removeChild.
     */
    private TTkEndVar _tkEndVar_;

    public AVarEndPou()
    {
        // Constructor
    }

    public AVarEndPou(
        @SuppressWarnings("hiding") TTkEndVar _tkEndVar_)
    {
        // Constructor
        setTkEndVar(_tkEndVar_);

    }

    @Override
    public Object clone()
    {
        return new AVarEndPou(
            cloneNode(this._tkEndVar_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVarEndPou(this);
    }

    public TTkEndVar getTkEndVar()
    {
        return this._tkEndVar_;
    }

    /**
     * The previous token loses its parent link before the new one is claimed. A token still owned
     * elsewhere is first removed from that owner, so it never has two parents.
     */
    public void setTkEndVar(TTkEndVar node)
    {
        if(this._tkEndVar_ != null)
        {
            this._tkEndVar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkEndVar_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndVar_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkEndVar_ == child)
        {
            this._tkEndVar_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Only the held token can be replaced. Any other oldChild throws "Not a child." without
     * changing this node.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkEndVar_ == oldChild)
        {
            setTkEndVar((TTkEndVar) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

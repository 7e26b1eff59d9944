/*
 * Wraps a single TTkLreal child, kept in its own field and exposed through getLreal and setLreal.
 * Setting the child re-parents it here after detaching it from any previous holder. Visitors reach
 * the node through caseALrealQualifier.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALrealQualifier extends PQualifier
{
    /**
     * The sole child. It is written only through setLreal and cleared by removeChild.
     */
    private TTkLreal _lreal_;

    public ALrealQualifier()
    {
        // Constructor
    }

    public ALrealQualifier(
        @SuppressWarnings("hiding") TTkLreal _lreal_)
    {
        // Constructor
        setLreal(_lreal_);

    }

    @Override
    public Object clone()
    {
        return new ALrealQualifier(
            cloneNode(this._lreal_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALrealQualifier(this);
    }

    public TTkLreal getLreal()
    {
        return this._lreal_;
    }

    /**
     * Follows the same ownership steps as every slot setter: drop the old token's parent link,
     * remove the new token from its former parent, then adopt it.
     */
    public void setLreal(TTkLreal node)
    {
        if(this._lreal_ != null)
        {
            this._lreal_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lreal_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._lreal_);
    }

    /**
     * Clears the field but leaves the token's parent link for the calling setter to reset. Any
     * other node throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._lreal_ == child)
        {
            this._lreal_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setLreal, so passing null just empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._lreal_ == oldChild)
        {
            setLreal((TTkLreal) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

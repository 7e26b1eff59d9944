/*
 * Constant node that wraps one boolean literal node, so a boolean literal can stand where a
 * PConstant is expected, for example as the initial value of ABoolVariable. setBool keeps the
 * literal's parent link current, and removeChild or replaceChild on that literal clears or swaps
 * it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ABooleanConstant extends PConstant
{
    private PBoolLiteral _bool_;

    public ABooleanConstant()
    {
        // Constructor
    }

    public ABooleanConstant(
        @SuppressWarnings("hiding") PBoolLiteral _bool_)
    {
        // Constructor
        setBool(_bool_);

    }

    @Override
    public Object clone()
    {
        return new ABooleanConstant(
            cloneNode(this._bool_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABooleanConstant(this);
    }

    public PBoolLiteral getBool()
    {
        return this._bool_;
    }

    /**
     * A literal that already hangs under another node is first removed there, so the other
     * parent's slot is cleared before this node adopts it.
     */
    public void setBool(PBoolLiteral node)
    {
        if(this._bool_ != null)
        {
            this._bool_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._bool_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._bool_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._bool_ == child)
        {
            this._bool_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast runs before setBool, so a replacement that is not a PBoolLiteral throws
     * ClassCastException and leaves the current literal in place.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._bool_ == oldChild)
        {
            setBool((PBoolLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

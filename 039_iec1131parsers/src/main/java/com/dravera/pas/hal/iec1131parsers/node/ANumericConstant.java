/*
 * Wraps one PNumericLiteral as a constant and keeps ownership of it. The setter detaches the old
 * literal, pulls the new one out of any other parent and links it here. removeChild and
 * replaceChild let other setters move the literal away or swap it while the parent links stay
 * consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ANumericConstant extends PConstant
{
    private PNumericLiteral _numeric_;

    public ANumericConstant()
    {
        // Constructor
    }

    public ANumericConstant(
        @SuppressWarnings("hiding") PNumericLiteral _numeric_)
    {
        // Constructor
        setNumeric(_numeric_);

    }

    @Override
    public Object clone()
    {
        // cloneNode's result goes through the constructor, so setNumeric makes the new constant
        // its parent and this node keeps its own literal.
        return new ANumericConstant(
            cloneNode(this._numeric_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANumericConstant(this);
    }

    public PNumericLiteral getNumeric()
    {
        return this._numeric_;
    }

    public void setNumeric(PNumericLiteral node)
    {
        if(this._numeric_ != null)
        {
            this._numeric_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._numeric_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._numeric_);
    }

    /**
     * Matches by identity and only nulls the field; the removed literal's parent link is left for
     * the adopting setter, such as setNumeric elsewhere, to overwrite.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._numeric_ == child)
        {
            this._numeric_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._numeric_ == oldChild)
        {
            // The cast means a child of another type throws ClassCastException; a null newChild
            // simply empties the slot.
            setNumeric((PNumericLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

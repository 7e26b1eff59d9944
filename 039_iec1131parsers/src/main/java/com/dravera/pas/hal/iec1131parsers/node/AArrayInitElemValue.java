/*
 * Node pairing a repeat token, kept in the repeat field inherited from PArrayInitElemValue, with a
 * nested PArrayInitElem child. Because that child again holds a list of values, values and
 * elements nest recursively. The constructor sets repeat first, through the inherited setRepeat,
 * and then the element through setArrayInitElem.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayInitElemValue extends PArrayInitElemValue
{
    private PArrayInitElem _arrayInitElem_;

    public AArrayInitElemValue()
    {
        // Constructor
    }

    public AArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger _repeat_,
        @SuppressWarnings("hiding") PArrayInitElem _arrayInitElem_)
    {
        // Constructor
        setRepeat(_repeat_);

        setArrayInitElem(_arrayInitElem_);

    }

    @Override
    public Object clone()
    {
        return new AArrayInitElemValue(
            cloneNode(this.repeat),
            cloneNode(this._arrayInitElem_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayInitElemValue(this);
    }

    public PArrayInitElem getArrayInitElem()
    {
        return this._arrayInitElem_;
    }

    public void setArrayInitElem(PArrayInitElem node)
    {
        if(this._arrayInitElem_ != null)
        {
            this._arrayInitElem_.parent(null);
        }

        if(node != null)
        {
            // An element taken from another parent is removed there first. For example, if it sat
            // in an AArrayDefaultAssignment, that node's element becomes null.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._arrayInitElem_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.repeat)
            + toString(this._arrayInitElem_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.repeat == child)
        {
            // Only the field is cleared; the removed node's parent link is not reset here.
            this.repeat = null;
            return;
        }

        if(this._arrayInitElem_ == child)
        {
            this._arrayInitElem_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.repeat == oldChild)
        {
            // repeat is tested before the element, and each cast throws ClassCastException on the
            // wrong type.
            setRepeat((TTkInteger) newChild);
            return;
        }

        if(this._arrayInitElem_ == oldChild)
        {
            setArrayInitElem((PArrayInitElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

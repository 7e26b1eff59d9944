/*
 * Tree node for an array initialiser element that pairs a repeat token with an enumerated value
 * reference, and it keeps the parent links of both children in step. The setters, removeChild and
 * replaceChild together keep a child under one parent: setting a node first pulls it out of its
 * previous parent. replaceChild goes through the setters, so the same reparenting applies there.
 * apply hands the node to an Analysis visitor, while clone and toString walk the children in
 * constructor order, repeat first.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumArrayInitElemValue extends PArrayInitElemValue
{
    /**
     * Owned child slot; it is null when unset, after removeChild, or after replaceChild with null.
     */
    private PEnumeratedValueRef _enumeratedValueRef_;

    public AEnumArrayInitElemValue()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter; setEnumeratedValueRef detaches the reference from any
     * former parent before adopting it.
     */
    public AEnumArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger _repeat_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _enumeratedValueRef_)
    {
        // Constructor
        setRepeat(_repeat_);

        setEnumeratedValueRef(_enumeratedValueRef_);

    }

    @Override
    public Object clone()
    {
        return new AEnumArrayInitElemValue(
            cloneNode(this.repeat),
            cloneNode(this._enumeratedValueRef_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumArrayInitElemValue(this);
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this._enumeratedValueRef_;
    }

    public void setEnumeratedValueRef(PEnumeratedValueRef node)
    {
        if(this._enumeratedValueRef_ != null)
        {
            this._enumeratedValueRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._enumeratedValueRef_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.repeat)
            + toString(this._enumeratedValueRef_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.repeat == child)
        {
            this.repeat = null;
            return;
        }

        if(this._enumeratedValueRef_ == child)
        {
            this._enumeratedValueRef_ = null;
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
            setRepeat((TTkInteger) newChild);
            return;
        }

        if(this._enumeratedValueRef_ == oldChild)
        {
            setEnumeratedValueRef((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

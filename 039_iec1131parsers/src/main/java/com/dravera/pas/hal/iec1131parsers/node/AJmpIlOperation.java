/*
 * An instruction-list operation node holding one PLabelRef child, declared here with its own
 * accessors. The setter keeps the label's parent link, and removeChild and replaceChild edit only
 * that one slot. apply dispatches to Analysis.caseAJmpIlOperation, which is what separates it from
 * the structurally identical AJmpcIlOperation and AJmpcnIlOperation.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AJmpIlOperation extends PIlOperation
{
    private PLabelRef _labelRef_;

    public AJmpIlOperation()
    {
        // Constructor
    }

    public AJmpIlOperation(
        @SuppressWarnings("hiding") PLabelRef _labelRef_)
    {
        // Constructor
        setLabelRef(_labelRef_);

    }

    @Override
    public Object clone()
    {
        // The copy receives its cloned label through the constructor's call to setLabelRef.
        return new AJmpIlOperation(
            cloneNode(this._labelRef_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJmpIlOperation(this);
    }

    public PLabelRef getLabelRef()
    {
        return this._labelRef_;
    }

    /**
     * Unlinks the previous label, removes node from any former parent, then adopts it; null leaves
     * the operation with no label.
     */
    public void setLabelRef(PLabelRef node)
    {
        if(this._labelRef_ != null)
        {
            this._labelRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._labelRef_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._labelRef_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._labelRef_ == child)
        {
            this._labelRef_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A replacement that is not a PLabelRef fails at the cast; an oldChild that is not the label
     * throws.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._labelRef_ == oldChild)
        {
            setLabelRef((PLabelRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

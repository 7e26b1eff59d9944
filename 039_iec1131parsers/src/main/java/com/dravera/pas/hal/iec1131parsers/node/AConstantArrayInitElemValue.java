/*
 * Represents one element of an array initializer: an optional repeat count token and the constant
 * value it applies to. The setters keep each child's parent link pointing here, pulling a node out
 * of its earlier parent first. removeChild and replaceChild let a parent-changing setter elsewhere
 * detach these children. apply sends the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AConstantArrayInitElemValue extends PArrayInitElemValue
{
    private PConstant _constant_;

    public AConstantArrayInitElemValue()
    {
        // Constructor
    }

    public AConstantArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger _repeat_,
        @SuppressWarnings("hiding") PConstant _constant_)
    {
        // Constructor
        setRepeat(_repeat_);

        setConstant(_constant_);

    }

    @Override
    public Object clone()
    {
        // The repeat and constant are copied in constructor order, and each copy becomes a child
        // of the new node.
        return new AConstantArrayInitElemValue(
            cloneNode(this.repeat),
            cloneNode(this._constant_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantArrayInitElemValue(this);
    }

    public PConstant getConstant()
    {
        return this._constant_;
    }

    /**
     * The current constant is released before the new one is detached from its old parent and
     * adopted. Calling this with null simply clears the slot.
     */
    public void setConstant(PConstant node)
    {
        if(this._constant_ != null)
        {
            this._constant_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._constant_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.repeat)
            + toString(this._constant_);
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

        if(this._constant_ == child)
        {
            this._constant_ = null;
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

        if(this._constant_ == oldChild)
        {
            setConstant((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

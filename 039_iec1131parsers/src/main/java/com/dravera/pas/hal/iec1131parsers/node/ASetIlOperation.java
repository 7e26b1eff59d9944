/*
 * IL-operation node with a single POperand child that is declared and managed in this class. The
 * constructor, clone and replaceChild all go through setOperand, which keeps the operand's parent
 * link consistent. apply dispatches the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASetIlOperation extends PIlOperation
{
    private POperand _operand_;

    public ASetIlOperation()
    {
        // Constructor
    }

    public ASetIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new ASetIlOperation(
            cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASetIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * First the current operand is detached. Then the new one is pulled out of any previous parent
     * through removeChild and linked here. A null argument just empties the slot, after clearing
     * the old operand's parent. If node is already the operand, its parent is cleared first, so
     * removeChild is skipped.
     */
    public void setOperand(POperand node)
    {
        if(this._operand_ != null)
        {
            this._operand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._operand_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._operand_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._operand_ == child)
        {
            // Only the field is cleared; in a move, the calling setter sets the operand's new
            // parent right afterwards.
            this._operand_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._operand_ == oldChild)
        {
            // A newChild that is not a POperand fails the cast; a null one empties the slot
            // through setOperand.
            setOperand((POperand) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

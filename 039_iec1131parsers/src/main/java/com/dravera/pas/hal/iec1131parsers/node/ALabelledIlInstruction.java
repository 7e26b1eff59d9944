/*
 * Holds an IL instruction node that pairs a jump target with an IL operation; the target is stored
 * here and the operation in an inherited field. Both enter through setters that keep each child's
 * parent pointing at this node. replaceChild reuses those setters, so a replaced child is detached
 * and a moved child leaves its old parent. clone builds a new instance from the cloneNode results,
 * and toString renders the target and then the operation.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelledIlInstruction extends PIlInstruction
{
    private PJumpTarget _jumpTarget_;

    public ALabelledIlInstruction()
    {
        // Constructor
    }

    public ALabelledIlInstruction(
        @SuppressWarnings("hiding") PJumpTarget _jumpTarget_,
        @SuppressWarnings("hiding") PIlOperation _ilOperation_)
    {
        // Constructor
        setJumpTarget(_jumpTarget_);

        setIlOperation(_ilOperation_);

    }

    @Override
    public Object clone()
    {
        // Both cloneNode results go through the constructor's setters, so they are parented to the
        // new instruction.
        return new ALabelledIlInstruction(
            cloneNode(this._jumpTarget_),
            cloneNode(this.ilOperation));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelledIlInstruction(this);
    }

    public PJumpTarget getJumpTarget()
    {
        return this._jumpTarget_;
    }

    public void setJumpTarget(PJumpTarget node)
    {
        if(this._jumpTarget_ != null)
        {
            this._jumpTarget_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The node is taken out of its previous owner before it is stored, so it is never
                // listed as a child of two nodes.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._jumpTarget_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._jumpTarget_)
            + toString(this.ilOperation);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._jumpTarget_ == child)
        {
            this._jumpTarget_ = null;
            return;
        }

        // Checked only when child is not the jump target; matching is by reference.
        if(this.ilOperation == child)
        {
            this.ilOperation = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._jumpTarget_ == oldChild)
        {
            // setJumpTarget detaches oldChild and attaches newChild; null simply empties the slot.
            setJumpTarget((PJumpTarget) newChild);
            return;
        }

        if(this.ilOperation == oldChild)
        {
            setIlOperation((PIlOperation) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

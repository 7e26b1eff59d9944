/*
 * Syntax-tree body node holding one PIlInstructionList child, which the setter keeps parented to
 * this node. A child moved into another node is taken out through removeChild, which leaves the
 * slot null. replaceChild routes through the setter, so both the outgoing and the incoming list
 * get their parent links updated.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIlInstructionsBody extends PBody
{
    private PIlInstructionList _ilInstructionList_;

    public AIlInstructionsBody()
    {
        // Constructor
    }

    public AIlInstructionsBody(
        @SuppressWarnings("hiding") PIlInstructionList _ilInstructionList_)
    {
        // Constructor
        setIlInstructionList(_ilInstructionList_);

    }

    @Override
    public Object clone()
    {
        // Deep copy, adopted by the new node through the constructor.
        return new AIlInstructionsBody(
            cloneNode(this._ilInstructionList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlInstructionsBody(this);
    }

    public PIlInstructionList getIlInstructionList()
    {
        return this._ilInstructionList_;
    }

    public void setIlInstructionList(PIlInstructionList node)
    {
        // Detaching the previous list first means it stops naming this node as parent once
        // replaced; removing the new list from its old parent keeps it in a single tree position.
        if(this._ilInstructionList_ != null)
        {
            this._ilInstructionList_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ilInstructionList_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ilInstructionList_);
    }

    /**
     * Identity match only; the removed child's parent link is left for the caller to reset.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ilInstructionList_ == child)
        {
            this._ilInstructionList_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ilInstructionList_ == oldChild)
        {
            // A null newChild empties the slot; a newChild of another type throws
            // ClassCastException.
            setIlInstructionList((PIlInstructionList) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

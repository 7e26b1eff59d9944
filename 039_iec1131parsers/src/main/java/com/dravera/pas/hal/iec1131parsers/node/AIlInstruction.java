/*
 * Syntax-tree node with one PIlOperation child whose field and setter are inherited from
 * PIlInstruction. This class adds visitor dispatch, cloning, text rendering and the hooks for
 * removing or replacing that child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIlInstruction extends PIlInstruction
{

    public AIlInstruction()
    {
        // Constructor
    }

    public AIlInstruction(
        @SuppressWarnings("hiding") PIlOperation _ilOperation_)
    {
        // Constructor
        setIlOperation(_ilOperation_);

    }

    @Override
    public Object clone()
    {
        // Copies the operation and lets the constructor hand the copy to the inherited setter.
        return new AIlInstruction(
            cloneNode(this.ilOperation));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlInstruction(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.ilOperation);
    }

    /**
     * Clears the slot on an identity match and leaves the child's parent link to the caller;
     * throws otherwise.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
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
        if(this.ilOperation == oldChild)
        {
            // Delegates to the inherited setter; a newChild that is not a PIlOperation throws
            // ClassCastException.
            setIlOperation((PIlOperation) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Syntax-tree node for a sequence of PIlInstruction children plus two Token children, startOp and
 * endOp, all held in fields and setters inherited from PIlInstructionList. removeChild and
 * replaceChild search the instruction list first and then the two token slots, stopping at the
 * first match; a node matched by none of them throws. The instruction list field is set to null
 * whenever a removal empties it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AIlInstructionList extends PIlInstructionList
{

    public AIlInstructionList()
    {
        // Constructor
    }

    public AIlInstructionList(
        @SuppressWarnings("hiding") List<?> _ilInstruction_,
        @SuppressWarnings("hiding") Token _startOp_,
        @SuppressWarnings("hiding") Token _endOp_)
    {
        // Constructor
        setIlInstruction(_ilInstruction_);

        setStartOp(_startOp_);

        setEndOp(_endOp_);

    }

    @Override
    public Object clone()
    {
        // Clones the list element by element and both tokens, then passes the copies to the
        // constructor.
        return new AIlInstructionList(
            cloneList(this.ilInstruction),
            cloneNode(this.startOp),
            cloneNode(this.endOp));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlInstructionList(this);
    }

    @Override
    public String toString()
    {
        // Concatenates the instructions first, then startOp, then endOp.
        return ""
            + toString(this.ilInstruction)
            + toString(this.startOp)
            + toString(this.endOp);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.ilInstruction != null && this.ilInstruction.remove(child))
        {
            if(this.ilInstruction.isEmpty())
            {
                this.ilInstruction = null;
            }
            return;
        }

        if(this.startOp == child)
        {
            this.startOp = null;
            return;
        }

        if(this.endOp == child)
        {
            this.endOp = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.ilInstruction != null)
        {
            int index = this.ilInstruction.indexOf(oldChild);
            if(index != -1)
            {
                // Keeps the replaced instruction's position and detaches oldChild; a null newChild
                // deletes the entry instead, so removing the only instruction leaves the list
                // null.
                if(newChild != null)
                {
                    this.ilInstruction.set(index, (PIlInstruction) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.ilInstruction.remove(index);
                    if(this.ilInstruction.isEmpty())
                    {
                        this.ilInstruction = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.startOp == oldChild)
        {
            // Token slots go through their inherited setters; a newChild that is not a Token
            // throws ClassCastException.
            setStartOp((Token) newChild);
            return;
        }

        if(this.endOp == oldChild)
        {
            setEndOp((Token) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

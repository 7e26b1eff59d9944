/*
 * Syntax-tree node for a sequence of PIlOperation children followed by two Token children, startOp
 * and endOp, with fields and setters inherited from PIlOperationList. Child removal and
 * replacement look in the operation list before the token slots and throw when nothing matches.
 * The list field never stays empty: a removal that empties it sets it to null, so readers must
 * handle null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AIlOperationList extends PIlOperationList
{

    public AIlOperationList()
    {
        // Constructor
    }

    public AIlOperationList(
        @SuppressWarnings("hiding") List<?> _ilOperation_,
        @SuppressWarnings("hiding") Token _startOp_,
        @SuppressWarnings("hiding") Token _endOp_)
    {
        // Constructor
        setIlOperation(_ilOperation_);

        setStartOp(_startOp_);

        setEndOp(_endOp_);

    }

    @Override
    public Object clone()
    {
        // Clones every operation and both tokens, and the constructor adopts the copies for the
        // new node.
        return new AIlOperationList(
            cloneList(this.ilOperation),
            cloneNode(this.startOp),
            cloneNode(this.endOp));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlOperationList(this);
    }

    @Override
    public String toString()
    {
        // Concatenates the operations, then startOp, then endOp.
        return ""
            + toString(this.ilOperation)
            + toString(this.startOp)
            + toString(this.endOp);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.ilOperation != null && this.ilOperation.remove(child))
        {
            if(this.ilOperation.isEmpty())
            {
                this.ilOperation = null;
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
        if(this.ilOperation != null)
        {
            int index = this.ilOperation.indexOf(oldChild);
            if(index != -1)
            {
                // The new operation takes oldChild's index, and any other parent loses it first. A
                // null newChild removes the entry, so emptying a one-element list leaves the field
                // null. oldChild is detached in both cases.
                if(newChild != null)
                {
                    this.ilOperation.set(index, (PIlOperation) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.ilOperation.remove(index);
                    if(this.ilOperation.isEmpty())
                    {
                        this.ilOperation = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.startOp == oldChild)
        {
            // Token slots are replaced through their inherited setters; a newChild that is not a
            // Token throws ClassCastException.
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

/*
 * Syntax-tree node for one condition with its statements: a PExpression child and an ordered list
 * of PStatement children, both held in fields and setters inherited from PIfPart. It adds visitor
 * dispatch, deep cloning, text rendering and the removal and replacement hooks that other nodes'
 * setters call when a child is moved away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AIfPart extends PIfPart
{

    public AIfPart()
    {
        // Constructor
    }

    public AIfPart(
        @SuppressWarnings("hiding") PExpression _cond_,
        @SuppressWarnings("hiding") List<?> _statements_)
    {
        // Constructor
        setCond(_cond_);

        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        // Clones the condition and every statement, and the constructor adopts the copies.
        return new AIfPart(
            cloneNode(this.cond),
            cloneList(this.statements));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIfPart(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.cond)
            + toString(this.statements);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.cond == child)
        {
            this.cond = null;
            return;
        }

        // Statements are matched with the list's remove; if that leaves the list empty, the field
        // goes back to null instead of holding an empty list.
        if(this.statements != null && this.statements.remove(child))
        {
            if(this.statements.isEmpty())
            {
                this.statements = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.cond == oldChild)
        {
            // The condition slot is checked before the list, so a node that is the condition is
            // replaced there.
            setCond((PExpression) newChild);
            return;
        }

        if(this.statements != null)
        {
            int index = this.statements.indexOf(oldChild);
            if(index != -1)
            {
                // Replacement keeps the statement's position: swapping the second of three
                // statements leaves the new one second. A null newChild deletes the entry instead,
                // and the other two close up.
                if(newChild != null)
                {
                    this.statements.set(index, (PStatement) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.statements.remove(index);
                    if(this.statements.isEmpty())
                    {
                        this.statements = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

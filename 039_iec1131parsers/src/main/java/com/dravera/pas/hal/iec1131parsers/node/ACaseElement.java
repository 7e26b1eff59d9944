/*
 * Represents a node with two child lists, caseCondition and statements, whose fields and setters
 * live in the PCaseElement superclass. This class adds construction, cloning, visitor dispatch,
 * and the child-removal and replacement logic that keeps each list either null or non-empty and
 * keeps parent links consistent. Both operations search caseCondition first and then statements,
 * and a node found in neither raises RuntimeException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACaseElement extends PCaseElement
{

    public ACaseElement()
    {
        // Constructor
    }

    public ACaseElement(
        @SuppressWarnings("hiding") List<?> _caseCondition_,
        @SuppressWarnings("hiding") List<?> _statements_)
    {
        // Constructor
        setCaseCondition(_caseCondition_);

        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        // Each list goes through cloneList and back into the constructor, whose inherited setters
        // take the returned lists.
        return new ACaseElement(
            cloneList(this.caseCondition),
            cloneList(this.statements));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACaseElement(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.caseCondition)
            + toString(this.statements);
    }

    /**
     * List.remove matches by equals; emptying a list turns the field back to null, so it is never
     * left as an empty list.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.caseCondition != null && this.caseCondition.remove(child))
        {
            if(this.caseCondition.isEmpty())
            {
                this.caseCondition = null;
            }
            return;
        }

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
        if(this.caseCondition != null)
        {
            int index = this.caseCondition.indexOf(oldChild);
            if(index != -1)
            {
                // The replacement is stored before its old parent is told to drop it; a newChild
                // already parented here skips removeChild, which could otherwise alter the list
                // just written.
                if(newChild != null)
                {
                    this.caseCondition.set(index, (PCaseCondition) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // With a null newChild the condition is deleted; for example, replacing the
                    // sole condition leaves caseCondition null.
                    this.caseCondition.remove(index);
                    if(this.caseCondition.isEmpty())
                    {
                        this.caseCondition = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.statements != null)
        {
            int index = this.statements.indexOf(oldChild);
            if(index != -1)
            {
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
                // oldChild is orphaned only after the list update, whichever branch ran.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

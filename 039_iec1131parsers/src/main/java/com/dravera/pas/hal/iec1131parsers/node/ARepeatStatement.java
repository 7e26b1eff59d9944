/*
 * Models a loop statement as a body of statements, kept in a linked list, plus a closing
 * expression. setStatements, addStatements and addAllStatements all reparent each statement to
 * this node, detaching it from any former parent. The list is null whenever it would be empty, and
 * removeChild and replaceChild keep the same rule. getStatements exposes the live list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ARepeatStatement extends PStatement
{
    /**
     * Null rather than empty when there are no statements, so callers must check for null before
     * iterating.
     */
    private LinkedList<PStatement> _statements_ = null;
    private PExpression _expression_;

    public ARepeatStatement()
    {
        // Constructor
    }

    public ARepeatStatement(
        @SuppressWarnings("hiding") List<?> _statements_,
        @SuppressWarnings("hiding") PExpression _expression_)
    {
        // Constructor
        setStatements(_statements_);

        setExpression(_expression_);

    }

    @Override
    public Object clone()
    {
        // Deep copy of the body and the expression; the new statement adopts the copies.
        return new ARepeatStatement(
            cloneList(this._statements_),
            cloneNode(this._expression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARepeatStatement(this);
    }

    public LinkedList<PStatement> getStatements()
    {
        return this._statements_;
    }

    public void setStatements(List<?> list)
    {
        // Every current statement is released first, including ones that also appear in the new
        // list; those are re-adopted below.
        if(this._statements_ != null)
        {
            for(PStatement e : this._statements_)
            {
                e.parent(null);
            }
        }
        // A null or empty list clears the body to null.
        if((list == null) || list.size() <= 0)
        {
            this._statements_ = null;
            return;
        }
        if(this._statements_ == null)
        {
            this._statements_ = new LinkedList<PStatement>();
        }
        // Built before clear because list may be this very field, as in
        // setStatements(getStatements()); clearing first would empty both. The casts also run
        // here, so a non-statement throws before the field is cleared.
        List<PStatement> copy = new LinkedList<PStatement>();
        for(Object o : list)
        {
            copy.add((PStatement) o);
        }
        this._statements_.clear();
        this._statements_.addAll(copy);
        for(PStatement e : this._statements_)
        {
            // Statements already parented here are not removed again, since that would delete them
            // from this list.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addStatements(PStatement node)
    {
        if(this._statements_ == null)
        {
            this._statements_ = new LinkedList<PStatement>();
        }
        // Duplicates, by equals, are ignored. A null node passes this check and then fails with
        // NullPointerException on node.parent().
        if(this._statements_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._statements_.add(node);
    }

    public void addAllStatements(Collection<? extends PStatement> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates a copy because adding can shrink c. If c is another node's getStatements(),
        // each addStatements call makes that node's removeChild remove from the list being walked.
        for(PStatement e : new LinkedList<PStatement>(c))
        {
            addStatements(e);
        }
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._expression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._statements_)
            + toString(this._expression_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._statements_ != null && this._statements_.remove(child))
        {
            // Removing the last statement stores null, keeping the no-empty-list rule.
            if(this._statements_.isEmpty())
            {
                this._statements_ = null;
            }
            return;
        }

        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._statements_ != null)
        {
            int index = this._statements_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // The cast precedes set, so a non-statement throws with the body unchanged.
                    this._statements_.set(index, (PStatement) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null newChild deletes the statement. For example, replacing the only
                    // statement with null leaves the body null.
                    this._statements_.remove(index);
                    if(this._statements_.isEmpty())
                    {
                        this._statements_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this._expression_ == oldChild)
        {
            // A null newChild clears the expression through setExpression.
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

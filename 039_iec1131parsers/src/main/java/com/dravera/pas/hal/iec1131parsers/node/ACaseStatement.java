/*
 * Models a statement node with one PExpression child, a list of PCaseElement children and an
 * optional list of PStatement children for the else part. Every child keeps a parent link to this
 * node: setters and add methods first pull an incoming node out of its previous parent through
 * removeChild, then adopt it. Each list field is null when empty, and removeChild and replaceChild
 * keep this by collapsing emptied lists. Both methods test the expression, then the case elements,
 * then the else part, and throw RuntimeException when nothing matches; apply hands the node to
 * Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACaseStatement extends PStatement
{
    private PExpression _expression_;
    private LinkedList<PCaseElement> _caseElement_ = null;
    private LinkedList<PStatement> _elsePart_ = null;

    public ACaseStatement()
    {
        // Constructor
    }

    /**
     * Children are assigned through the setters so they are re-parented; null or empty lists leave
     * those fields null.
     */
    public ACaseStatement(
        @SuppressWarnings("hiding") PExpression _expression_,
        @SuppressWarnings("hiding") List<?> _caseElement_,
        @SuppressWarnings("hiding") List<?> _elsePart_)
    {
        // Constructor
        setExpression(_expression_);

        setCaseElement(_caseElement_);

        setElsePart(_elsePart_);

    }

    @Override
    public Object clone()
    {
        // Each child is passed through cloneNode or cloneList and adopted by the new node's
        // setters.
        return new ACaseStatement(
            cloneNode(this._expression_),
            cloneList(this._caseElement_),
            cloneList(this._elsePart_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACaseStatement(this);
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    public void setExpression(PExpression node)
    {
        // Orphans the old expression before adopting node; a null node just clears the field.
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

    public LinkedList<PCaseElement> getCaseElement()
    {
        return this._caseElement_;
    }

    public void setCaseElement(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this._caseElement_ = null;
            return;
        }
        if(this._caseElement_ == null)
        {
            this._caseElement_ = new LinkedList<PCaseElement>();
        }
        // Elements are cast into a copy before clear, so passing the list from getCaseElement does
        // not empty itself; an element that is not a PCaseElement throws ClassCastException.
        List<PCaseElement> copy = new LinkedList<PCaseElement>();
        for(Object o : list)
        {
            copy.add((PCaseElement) o);
        }
        this._caseElement_.clear();
        this._caseElement_.addAll(copy);
        for(PCaseElement e : this._caseElement_)
        {
            // Elements whose parent is already this node skip removeChild, which would otherwise
            // drop them from the list being looped over.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addCaseElement(PCaseElement node)
    {
        if(this._caseElement_ == null)
        {
            this._caseElement_ = new LinkedList<PCaseElement>();
        }
        // An element already present is ignored, so the list holds each node once.
        if(this._caseElement_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._caseElement_.add(node);
    }

    public void addAllCaseElement(Collection<? extends PCaseElement> c)
    {
        if(c == null)
        {
            return;
        }
        // Loops over a snapshot since addCaseElement can call removeChild on the owner of c,
        // changing c mid-loop.
        for(PCaseElement e : new LinkedList<PCaseElement>(c))
        {
            addCaseElement(e);
        }
    }

    public LinkedList<PStatement> getElsePart()
    {
        return this._elsePart_;
    }

    public void setElsePart(List<?> list)
    {
        // The current else statements are orphaned before the new list replaces them.
        if(this._elsePart_ != null)
        {
            for(PStatement e : this._elsePart_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._elsePart_ = null;
            return;
        }
        if(this._elsePart_ == null)
        {
            this._elsePart_ = new LinkedList<PStatement>();
        }
        List<PStatement> copy = new LinkedList<PStatement>();
        for(Object o : list)
        {
            copy.add((PStatement) o);
        }
        this._elsePart_.clear();
        this._elsePart_.addAll(copy);
        for(PStatement e : this._elsePart_)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addElsePart(PStatement node)
    {
        if(this._elsePart_ == null)
        {
            this._elsePart_ = new LinkedList<PStatement>();
        }
        // Duplicates are skipped; a null node throws NullPointerException at node.parent().
        if(this._elsePart_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._elsePart_.add(node);
    }

    public void addAllElsePart(Collection<? extends PStatement> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterating a snapshot keeps the loop stable when c is another node's list that
        // addElsePart removes elements from.
        for(PStatement e : new LinkedList<PStatement>(c))
        {
            addElsePart(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._expression_)
            + toString(this._caseElement_)
            + toString(this._elsePart_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        // Removing the last case element turns the field back to null.
        if(this._caseElement_ != null && this._caseElement_.remove(child))
        {
            if(this._caseElement_.isEmpty())
            {
                this._caseElement_ = null;
            }
            return;
        }

        if(this._elsePart_ != null && this._elsePart_.remove(child))
        {
            if(this._elsePart_.isEmpty())
            {
                this._elsePart_ = null;
            }
            return;
        }

        // Reached only when child is neither the expression nor in either list.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._expression_ == oldChild)
        {
            // The setter orphans the old expression, so no separate detach is needed here.
            setExpression((PExpression) newChild);
            return;
        }

        if(this._caseElement_ != null)
        {
            int index = this._caseElement_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._caseElement_.set(index, (PCaseElement) newChild);
                    // A newChild already parented by this node skips removeChild, which searches
                    // this node's own lists and could remove the entry just written.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null newChild deletes the entry; for example, replacing the sole else
                    // statement with null leaves _elsePart_ null.
                    this._caseElement_.remove(index);
                    if(this._caseElement_.isEmpty())
                    {
                        this._caseElement_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this._elsePart_ != null)
        {
            int index = this._elsePart_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._elsePart_.set(index, (PStatement) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._elsePart_.remove(index);
                    if(this._elsePart_.isEmpty())
                    {
                        this._elsePart_ = null;
                    }
                }
                // The replaced statement is orphaned after the list change in both branches.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

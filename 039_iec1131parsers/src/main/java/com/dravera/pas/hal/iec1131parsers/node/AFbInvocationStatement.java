/*
 * Represents an invocation statement: a PVariableReference in _fbName_ naming what is invoked, and
 * an ordered list of parameter assignments. The name uses the standard single-child setter, while
 * the parameter list follows the null-or-non-empty rule and is managed by setParameters, the add
 * methods, removeChild and replaceChild. Every path that stores a node re-parents it to this
 * statement, pulling it out of any previous parent first. apply sends the statement to the
 * Analysis visitor, and clone rebuilds it from cloned children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFbInvocationStatement extends PStatement
{
    private PVariableReference _fbName_;
    /**
     * Null whenever there are no parameters; an empty list is never kept.
     */
    private LinkedList<PParamAssignment> _parameters_ = null;

    public AFbInvocationStatement()
    {
        // Constructor
    }

    public AFbInvocationStatement(
        @SuppressWarnings("hiding") PVariableReference _fbName_,
        @SuppressWarnings("hiding") List<?> _parameters_)
    {
        // Constructor
        setFbName(_fbName_);

        setParameters(_parameters_);

    }

    @Override
    public Object clone()
    {
        return new AFbInvocationStatement(
            cloneNode(this._fbName_),
            cloneList(this._parameters_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFbInvocationStatement(this);
    }

    public PVariableReference getFbName()
    {
        return this._fbName_;
    }

    public void setFbName(PVariableReference node)
    {
        if(this._fbName_ != null)
        {
            this._fbName_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fbName_ = node;
    }

    public LinkedList<PParamAssignment> getParameters()
    {
        return this._parameters_;
    }

    /**
     * Releases every current parameter first, so passing the same elements again works: with
     * parameters [p, q], setParameters on a list holding p and q sets both parents to null, then
     * finds no other parent and adopts them again.
     */
    public void setParameters(List<?> list)
    {
        if(this._parameters_ != null)
        {
            for(PParamAssignment e : this._parameters_)
            {
                e.parent(null);
            }
        }
        // A null or empty list leaves the field null once the old parameters have been released.
        if((list == null) || list.size() <= 0)
        {
            this._parameters_ = null;
            return;
        }
        if(this._parameters_ == null)
        {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        // Casting into a copy before clear() keeps the input intact when it is this same list, and
        // a wrong element type throws ClassCastException before the field is emptied.
        List<PParamAssignment> copy = new LinkedList<PParamAssignment>();
        for(Object o : list)
        {
            copy.add((PParamAssignment) o);
        }
        this._parameters_.clear();
        this._parameters_.addAll(copy);
        for(PParamAssignment e : this._parameters_)
        {
            // Only another parent is asked to give the node up; a parent equal to this would
            // remove it from the list just filled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * Adding a parameter that is already present does nothing, so the list has no duplicates; the
     * node must be non-null because parent() is called on it.
     */
    public void addParameters(PParamAssignment node)
    {
        if(this._parameters_ == null)
        {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        if(this._parameters_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._parameters_.add(node);
    }

    public void addAllParameters(Collection<? extends PParamAssignment> c)
    {
        if(c == null)
        {
            return;
        }
        // Works on a snapshot, since addParameters may take each element out of its former
        // parent's list, which could be c itself.
        for(PParamAssignment e : new LinkedList<PParamAssignment>(c))
        {
            addParameters(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fbName_)
            + toString(this._parameters_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._fbName_ == child)
        {
            this._fbName_ = null;
            return;
        }

        if(this._parameters_ != null && this._parameters_.remove(child))
        {
            if(this._parameters_.isEmpty())
            {
                this._parameters_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fbName_ == oldChild)
        {
            setFbName((PVariableReference) newChild);
            return;
        }

        if(this._parameters_ != null)
        {
            // Example: with parameters [p, q], replaceChild(q, r) gives [p, r], with r adopted and
            // q's parent cleared; replaceChild(q, null) gives [p].
            int index = this._parameters_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._parameters_.set(index, (PParamAssignment) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._parameters_.remove(index);
                    if(this._parameters_.isEmpty())
                    {
                        this._parameters_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

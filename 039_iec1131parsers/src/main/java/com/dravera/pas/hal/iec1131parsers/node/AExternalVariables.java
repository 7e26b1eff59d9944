/*
 * Represents an external-variables declaration: an optional var qualifier plus a list of external
 * variable nodes, each parented to this node. The list is either null or non-empty:
 * setExternalVariable, removeChild and replaceChild set it to null when it would be empty, and the
 * add methods create it on demand. Every path that puts a node in the list first pulls it out of
 * any previous parent, so a variable belongs to at most one declaration. apply sends the node to
 * the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AExternalVariables extends PVariables
{
    private PVarQualifier _varQualifier_;
    /**
     * Null whenever there are no entries, so callers of getExternalVariable must handle null.
     */
    private LinkedList<PExternalVariable> _externalVariable_ = null;

    public AExternalVariables()
    {
        // Constructor
    }

    public AExternalVariables(
        @SuppressWarnings("hiding") PVarQualifier _varQualifier_,
        @SuppressWarnings("hiding") List<?> _externalVariable_)
    {
        // Constructor
        setVarQualifier(_varQualifier_);

        setExternalVariable(_externalVariable_);

    }

    @Override
    public Object clone()
    {
        return new AExternalVariables(
            cloneNode(this._varQualifier_),
            cloneList(this._externalVariable_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExternalVariables(this);
    }

    public PVarQualifier getVarQualifier()
    {
        return this._varQualifier_;
    }

    public void setVarQualifier(PVarQualifier node)
    {
        if(this._varQualifier_ != null)
        {
            this._varQualifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varQualifier_ = node;
    }

    /**
     * Returns the field itself, so changes made through it bypass the parent bookkeeping.
     */
    public LinkedList<PExternalVariable> getExternalVariable()
    {
        return this._externalVariable_;
    }

    /**
     * An empty or null argument resets the field to null. Otherwise the elements are cast into a
     * separate copy before the clear, because the argument may be this very list, as in
     * setExternalVariable(getExternalVariable()); clearing first would lose every element.
     */
    public void setExternalVariable(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this._externalVariable_ = null;
            return;
        }
        if(this._externalVariable_ == null)
        {
            this._externalVariable_ = new LinkedList<PExternalVariable>();
        }
        List<PExternalVariable> copy = new LinkedList<PExternalVariable>();
        for(Object o : list)
        {
            copy.add((PExternalVariable) o);
        }
        this._externalVariable_.clear();
        this._externalVariable_.addAll(copy);
        // Elements whose parent is already this node are not removed again, since removeChild
        // would drop them from the list just filled.
        for(PExternalVariable e : this._externalVariable_)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * A node already in the list is ignored, so duplicates never enter it; otherwise it is removed
     * from its former parent first. The node must be non-null, since parent() is called on it.
     */
    public void addExternalVariable(PExternalVariable node)
    {
        if(this._externalVariable_ == null)
        {
            this._externalVariable_ = new LinkedList<PExternalVariable>();
        }
        if(this._externalVariable_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._externalVariable_.add(node);
    }

    public void addAllExternalVariable(Collection<? extends PExternalVariable> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a snapshot because addExternalVariable may remove each element from its
        // former parent; if c is that parent's list, iterating c directly would change it
        // mid-loop.
        for(PExternalVariable e : new LinkedList<PExternalVariable>(c))
        {
            addExternalVariable(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varQualifier_)
            + toString(this._externalVariable_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varQualifier_ == child)
        {
            this._varQualifier_ = null;
            return;
        }

        if(this._externalVariable_ != null && this._externalVariable_.remove(child))
        {
            if(this._externalVariable_.isEmpty())
            {
                this._externalVariable_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varQualifier_ == oldChild)
        {
            setVarQualifier((PVarQualifier) newChild);
            return;
        }

        if(this._externalVariable_ != null)
        {
            int index = this._externalVariable_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._externalVariable_.set(index, (PExternalVariable) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._externalVariable_.remove(index);
                    if(this._externalVariable_.isEmpty())
                    {
                        this._externalVariable_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Holds an LD parameter assignment made of an idable child, inherited from the parent class, and
 * an ordered list of node-reference inputs. Every child's parent link points here, and a child
 * belongs to one parent at a time. Each setter and add method first pulls a node out of its former
 * parent with removeChild, then adopts it. An empty input list is always stored as null, so
 * getInputs returns null rather than an empty list. removeChild and replaceChild set the list back
 * to null when its last element goes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AInLDParamAssignment extends PLDParamAssignment
{
    private LinkedList<PNodeReference> _inputs_ = null;

    public AInLDParamAssignment()
    {
        // Constructor
    }

    public AInLDParamAssignment(
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<?> _inputs_)
    {
        // Constructor
        setIdable(_idable_);

        setInputs(_inputs_);

    }

    @Override
    public Object clone()
    {
        return new AInLDParamAssignment(
            cloneNode(this.idable),
            cloneList(this._inputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInLDParamAssignment(this);
    }

    public LinkedList<PNodeReference> getInputs()
    {
        return this._inputs_;
    }

    public void setInputs(List<?> list)
    {
        // Old elements are orphaned first, so any element left out of the new list ends up with no
        // parent.
        if(this._inputs_ != null)
        {
            for(PNodeReference e : this._inputs_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._inputs_ = null;
            return;
        }
        if(this._inputs_ == null)
        {
            this._inputs_ = new LinkedList<PNodeReference>();
        }
        // Elements are copied out before clear, so a call like setInputs(getInputs()) with three
        // inputs keeps all three instead of clearing the very list it is reading.
        List<PNodeReference> copy = new LinkedList<PNodeReference>();
        for(Object o : list)
        {
            copy.add((PNodeReference) o);
        }
        this._inputs_.clear();
        this._inputs_.addAll(copy);
        for(PNodeReference e : this._inputs_)
        {
            // An element whose parent is already this is skipped, because removeChild on it would
            // delete it from the list being iterated.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addInputs(PNodeReference node)
    {
        if(this._inputs_ == null)
        {
            this._inputs_ = new LinkedList<PNodeReference>();
        }
        // A node already in the list is left as it is, so adding it twice keeps one entry at its
        // first position.
        if(this._inputs_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._inputs_.add(node);
    }

    public void addAllInputs(Collection<? extends PNodeReference> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a copy because addInputs removes each node from its old parent. If c is
        // another node's getInputs() list, iterating it directly would change the collection under
        // the loop.
        for(PNodeReference e : new LinkedList<PNodeReference>(c))
        {
            addInputs(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.idable)
            + toString(this._inputs_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        // Removing the last input sets the list to null, which keeps the empty-is-null rule.
        if(this._inputs_ != null && this._inputs_.remove(child))
        {
            if(this._inputs_.isEmpty())
            {
                this._inputs_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.idable == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(this._inputs_ != null)
        {
            int index = this._inputs_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._inputs_.set(index, (PNodeReference) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._inputs_.remove(index);
                    if(this._inputs_.isEmpty())
                    {
                        this._inputs_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

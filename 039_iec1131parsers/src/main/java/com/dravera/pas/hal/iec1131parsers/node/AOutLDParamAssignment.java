/*
 * Ladder-diagram parameter assignment node with an idable slot, inherited with setIdable from
 * PLDParamAssignment, and a list of PNodeReference outputs. The list is stored as null rather than
 * empty, both when set from a null or empty list and when its last element is removed or replaced
 * by null. Inserting paths take each reference out of its former parent before linking it here.
 * clone rebuilds the node from cloneNode and cloneList, and toString joins the idable's text with
 * the outputs' text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AOutLDParamAssignment extends PLDParamAssignment
{
    /**
     * Null when there are no outputs, so getOutputs may return null.
     */
    private LinkedList<PNodeReference> _outputs_ = null;

    public AOutLDParamAssignment()
    {
        // Constructor
    }

    public AOutLDParamAssignment(
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<?> _outputs_)
    {
        // Constructor
        setIdable(_idable_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        return new AOutLDParamAssignment(
            cloneNode(this.idable),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOutLDParamAssignment(this);
    }

    /**
     * Returns the live list; editing it directly skips the parent-link upkeep done by the methods
     * below.
     */
    public LinkedList<PNodeReference> getOutputs()
    {
        return this._outputs_;
    }

    /**
     * A null or empty list sets the field to null and returns at once; otherwise the stored list
     * is refilled in place.
     */
    public void setOutputs(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this._outputs_ = null;
            return;
        }
        if(this._outputs_ == null)
        {
            this._outputs_ = new LinkedList<PNodeReference>();
        }
        // Copying before clear keeps this working when list is this node's own list, which clear
        // would otherwise empty; a wrong-typed element throws ClassCastException before the stored
        // contents change.
        List<PNodeReference> copy = new LinkedList<PNodeReference>();
        for(Object o : list)
        {
            copy.add((PNodeReference) o);
        }
        this._outputs_.clear();
        this._outputs_.addAll(copy);
        for(PNodeReference e : this._outputs_)
        {
            // Elements already parented to this are left as they are; calling this.removeChild on
            // them would remove them from the list just filled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addOutputs(PNodeReference node)
    {
        if(this._outputs_ == null)
        {
            this._outputs_ = new LinkedList<PNodeReference>();
        }
        // An equal node already present is ignored, so duplicates never enter.
        if(this._outputs_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._outputs_.add(node);
    }

    public void addAllOutputs(Collection<? extends PNodeReference> c)
    {
        if(c == null)
        {
            return;
        }
        // Copies c first because addOutputs removes each node from its old parent, which may own
        // c, and changing c during the loop would throw ConcurrentModificationException.
        for(PNodeReference e : new LinkedList<PNodeReference>(c))
        {
            addOutputs(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.idable)
            + toString(this._outputs_);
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

        // remove matches by equals and drops only the first occurrence; an emptied list is reset
        // to null.
        if(this._outputs_ != null && this._outputs_.remove(child))
        {
            if(this._outputs_.isEmpty())
            {
                this._outputs_ = null;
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

        if(this._outputs_ != null)
        {
            int index = this._outputs_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // The new element takes the old one's index; if its former parent is another
                    // node, that node's removeChild drops it there without touching this list.
                    this._outputs_.set(index, (PNodeReference) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._outputs_.remove(index);
                    if(this._outputs_.isEmpty())
                    {
                        this._outputs_ = null;
                    }
                }
                // Runs in both branches, after the list is updated. Example: outputs [p],
                // replaceChild(p, null) sets the field to null and clears p's parent.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

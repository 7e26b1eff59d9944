/*
 * Output node holding a list of PNodeReference children and nothing else. The list is kept null
 * rather than empty: setNodeReference with null or empty input, and removal or null replacement of
 * the last element, all reset it. Every inserting path moves the reference out of its former
 * parent first, so each reference has one parent. clone rebuilds the node from cloneList, and
 * apply passes it to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AOutput extends POutput
{
    /**
     * Null when the output holds no references; getNodeReference can return null.
     */
    private LinkedList<PNodeReference> _nodeReference_ = null;

    public AOutput()
    {
        // Constructor
    }

    public AOutput(
        @SuppressWarnings("hiding") List<?> _nodeReference_)
    {
        // Constructor
        setNodeReference(_nodeReference_);

    }

    @Override
    public Object clone()
    {
        return new AOutput(
            cloneList(this._nodeReference_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOutput(this);
    }

    /**
     * The list returned is the stored one; changes made through it bypass the parent-link upkeep.
     */
    public LinkedList<PNodeReference> getNodeReference()
    {
        return this._nodeReference_;
    }

    public void setNodeReference(List<?> list)
    {
        if(this._nodeReference_ != null)
        {
            // Every current reference loses its parent link, including ones kept by the new list;
            // the final loop relinks those.
            for(PNodeReference e : this._nodeReference_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._nodeReference_ = null;
            return;
        }
        if(this._nodeReference_ == null)
        {
            this._nodeReference_ = new LinkedList<PNodeReference>();
        }
        // The copy keeps the call working when list is this node's own list, which clear would
        // empty first; casts here throw ClassCastException on a wrong element before the stored
        // contents change.
        List<PNodeReference> copy = new LinkedList<PNodeReference>();
        for(Object o : list)
        {
            copy.add((PNodeReference) o);
        }
        this._nodeReference_.clear();
        this._nodeReference_.addAll(copy);
        for(PNodeReference e : this._nodeReference_)
        {
            // Skipping references already parented to this avoids this.removeChild, which would
            // delete them from the list just refilled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addNodeReference(PNodeReference node)
    {
        if(this._nodeReference_ == null)
        {
            this._nodeReference_ = new LinkedList<PNodeReference>();
        }
        // Already present by equals means no change, so a reference is never listed twice.
        if(this._nodeReference_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._nodeReference_.add(node);
    }

    public void addAllNodeReference(Collection<? extends PNodeReference> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates a copy because addNodeReference removes each node from its old parent, which
        // may own c; changing c mid-loop would throw ConcurrentModificationException.
        for(PNodeReference e : new LinkedList<PNodeReference>(c))
        {
            addNodeReference(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._nodeReference_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._nodeReference_ != null && this._nodeReference_.remove(child))
        {
            if(this._nodeReference_.isEmpty())
            {
                this._nodeReference_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._nodeReference_ != null)
        {
            // Example: with [a, b], replaceChild(b, c) gives [a, c] and clears b's parent;
            // replaceChild(a, null) then leaves [c].
            int index = this._nodeReference_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._nodeReference_.set(index, (PNodeReference) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._nodeReference_.remove(index);
                    if(this._nodeReference_.isEmpty())
                    {
                        this._nodeReference_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Tree node holding an element reference, a parameter-name reference and an optional ordered list
 * of nested nodes of the same type. Parent links run both ways: before adopting a node, the
 * setters and addSubStruct pull it out of its current owner through that owner's removeChild, and
 * removeChild and replaceChild are the matching hooks on this node. apply hands the node to an
 * Analysis visitor; clone rebuilds it through the full constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AStructElemInit extends PStructElemInit
{
    /**
     * Null whenever there are no nested entries and never left empty by a set or a removal, so
     * callers must null-check it before iterating.
     */
    private LinkedList<PStructElemInit> _subStruct_ = null;

    public AStructElemInit()
    {
        // Constructor
    }

    public AStructElemInit(
        @SuppressWarnings("hiding") PStructElemRef _element_,
        @SuppressWarnings("hiding") PVariableReference _paramName_,
        @SuppressWarnings("hiding") List<?> _subStruct_)
    {
        // Constructor
        setElement(_element_);

        setParamName(_paramName_);

        setSubStruct(_subStruct_);

    }

    @Override
    public Object clone()
    {
        return new AStructElemInit(
            cloneNode(this.element),
            cloneNode(this.paramName),
            cloneList(this._subStruct_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructElemInit(this);
    }

    public LinkedList<PStructElemInit> getSubStruct()
    {
        return this._subStruct_;
    }

    /**
     * Null or empty input sets the list to null. Every element is cast before the old entries are
     * cleared, so a wrong element type throws ClassCastException and leaves the list unchanged.
     */
    public void setSubStruct(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this._subStruct_ = null;
            return;
        }
        if(this._subStruct_ == null)
        {
            this._subStruct_ = new LinkedList<PStructElemInit>();
        }
        // Copying first lets callers pass this node's own list, as in
        // setSubStruct(getSubStruct()); clearing the source directly would leave nothing to add.
        List<PStructElemInit> copy = new LinkedList<PStructElemInit>();
        for(Object o : list)
        {
            copy.add((PStructElemInit) o);
        }
        this._subStruct_.clear();
        this._subStruct_.addAll(copy);
        for(PStructElemInit e : this._subStruct_)
        {
            // Entries already owned here are not detached, because removeChild on this node would
            // drop them from the list just filled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addSubStruct(PStructElemInit node)
    {
        if(this._subStruct_ == null)
        {
            this._subStruct_ = new LinkedList<PStructElemInit>();
        }
        // Re-adding an entry already present is a no-op, since contains compares by equals.
        if(this._subStruct_.contains(node))
        {
            return;
        }
        // A node moved here from this node's own element or paramName slot leaves that slot null,
        // because removeChild clears it.
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._subStruct_.add(node);
    }

    public void addAllSubStruct(Collection<? extends PStructElemInit> c)
    {
        if(c == null)
        {
            return;
        }
        // Loops over a snapshot because addSubStruct detaches each node from its former parent; if
        // c is that parent's live list, looping over it directly would throw
        // ConcurrentModificationException.
        for(PStructElemInit e : new LinkedList<PStructElemInit>(c))
        {
            addSubStruct(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.element)
            + toString(this.paramName)
            + toString(this._subStruct_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.element == child)
        {
            this.element = null;
            return;
        }

        if(this.paramName == child)
        {
            this.paramName = null;
            return;
        }

        if(this._subStruct_ != null && this._subStruct_.remove(child))
        {
            if(this._subStruct_.isEmpty())
            {
                this._subStruct_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.element == oldChild)
        {
            setElement((PStructElemRef) newChild);
            return;
        }

        if(this.paramName == oldChild)
        {
            setParamName((PVariableReference) newChild);
            return;
        }

        if(this._subStruct_ != null)
        {
            // Example: nested [a, b] becomes [c, b] on replaceChild(a, c), or [b] on
            // replaceChild(a, null); removing b as well then sets the list to null.
            int index = this._subStruct_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._subStruct_.set(index, (PStructElemInit) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._subStruct_.remove(index);
                    if(this._subStruct_.isEmpty())
                    {
                        this._subStruct_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

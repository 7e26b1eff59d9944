/*
 * A default-assignment node whose value is a list of struct element initialisers. The list is
 * filled by setStructElemInit or extended by addStructElemInit and addAllStructElemInit, each of
 * which detaches elements from any previous parent and points them at this node. removeChild and
 * replaceChild edit the list in place and collapse an emptied list to null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AStructDefaultAssignment extends PDefaultAssignment
{
    /**
     * Null when there are no initialisers.
     */
    private LinkedList<PStructElemInit> _structElemInit_ = null;

    public AStructDefaultAssignment()
    {
        // Constructor
    }

    public AStructDefaultAssignment(
        @SuppressWarnings("hiding") List<?> _structElemInit_)
    {
        // Constructor
        setStructElemInit(_structElemInit_);

    }

    @Override
    public Object clone()
    {
        // cloneList's result is installed through setStructElemInit, which re-parents every entry
        // to the new node.
        return new AStructDefaultAssignment(
            cloneList(this._structElemInit_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructDefaultAssignment(this);
    }

    public LinkedList<PStructElemInit> getStructElemInit()
    {
        return this._structElemInit_;
    }

    public void setStructElemInit(List<?> list)
    {
        // An empty argument stores null rather than an empty list.
        if((list == null) || list.size() <= 0)
        {
            this._structElemInit_ = null;
            return;
        }
        if(this._structElemInit_ == null)
        {
            this._structElemInit_ = new LinkedList<PStructElemInit>();
        }
        List<PStructElemInit> copy = new LinkedList<PStructElemInit>();
        for(Object o : list)
        {
            copy.add((PStructElemInit) o);
        }
        // When a list already exists, clearing and refilling keeps the same list object, so a
        // reference taken from getStructElemInit sees the new contents.
        this._structElemInit_.clear();
        this._structElemInit_.addAll(copy);
        for(PStructElemInit e : this._structElemInit_)
        {
            // Duplicates in the argument are kept as given; each copy is re-parented to this node.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addStructElemInit(PStructElemInit node)
    {
        if(this._structElemInit_ == null)
        {
            this._structElemInit_ = new LinkedList<PStructElemInit>();
        }
        // contains uses equals, so an element already present is skipped and its parent is left
        // unchanged.
        if(this._structElemInit_.contains(node))
        {
            return;
        }
        // A null node passes the contains check and then throws NullPointerException here, after
        // the list has been created.
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._structElemInit_.add(node);
    }

    public void addAllStructElemInit(Collection<? extends PStructElemInit> c)
    {
        if(c == null)
        {
            return;
        }
        // Copying c first lets it be another node's live list, whose entries are removed as they
        // move here.
        for(PStructElemInit e : new LinkedList<PStructElemInit>(c))
        {
            addStructElemInit(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._structElemInit_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._structElemInit_ != null && this._structElemInit_.remove(child))
        {
            if(this._structElemInit_.isEmpty())
            {
                this._structElemInit_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._structElemInit_ != null)
        {
            int index = this._structElemInit_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._structElemInit_.set(index, (PStructElemInit) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement removes the entry; if it was the last one, the list
                    // becomes null.
                    this._structElemInit_.remove(index);
                    if(this._structElemInit_.isEmpty())
                    {
                        this._structElemInit_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

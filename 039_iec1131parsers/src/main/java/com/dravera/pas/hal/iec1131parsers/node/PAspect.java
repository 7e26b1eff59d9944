/*
 * Shared base for aspect productions, holding two ordered lists of PElem children, elem and
 * libelem, each null when empty. Each list has a replace-all setter and add methods that point
 * every element's parent link here. Both lists take the same element type, and adding a node takes
 * it from whatever parent held it before.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PAspect extends TextNode
{
    /**
     * Elements in order; null rather than empty when there are none.
     */
    LinkedList<PElem> elem = null;
    /**
     * Second list of PElem children, managed exactly like elem.
     */
    LinkedList<PElem> libelem = null;

    public LinkedList<PElem> getElem()
    {
        return this.elem;
    }

    /**
     * Null or empty input sets elem to null. The elements are cast into a copy before clear(), so
     * a wrong element throws with the old list intact, and passing getElem() itself keeps its
     * contents. Each element is then detached from any other parent and attached here.
     */
    public void setElem(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.elem = null;
            return;
        }
        if(this.elem == null)
        {
            this.elem = new LinkedList<PElem>();
        }
        List<PElem> copy = new LinkedList<PElem>();
        for(Object o : list)
        {
            copy.add((PElem) o);
        }
        this.elem.clear();
        this.elem.addAll(copy);
        for(PElem e : this.elem)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * The membership test looks only at elem, so a repeated add is ignored there; a node held
     * elsewhere is removed from its old parent first.
     */
    public void addElem(PElem node)
    {
        if(this.elem == null)
        {
            this.elem = new LinkedList<PElem>();
        }
        if(this.elem.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.elem.add(node);
    }

    public void addAllElem(Collection<? extends PElem> c)
    {
        if(c == null)
        {
            return;
        }
        // Walks a snapshot, because addElem may remove each node from the collection it came from.
        for(PElem e : new LinkedList<PElem>(c))
        {
            addElem(e);
        }
    }

    public LinkedList<PElem> getLibelem()
    {
        return this.libelem;
    }

    /**
     * Same steps as setElem applied to libelem: empty input gives null, the cast copy is made
     * before clearing, and then each element is reparented.
     */
    public void setLibelem(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.libelem = null;
            return;
        }
        if(this.libelem == null)
        {
            this.libelem = new LinkedList<PElem>();
        }
        List<PElem> copy = new LinkedList<PElem>();
        for(Object o : list)
        {
            copy.add((PElem) o);
        }
        this.libelem.clear();
        this.libelem.addAll(copy);
        for(PElem e : this.libelem)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addLibelem(PElem node)
    {
        if(this.libelem == null)
        {
            this.libelem = new LinkedList<PElem>();
        }
        // The test looks only at libelem; a node that sits in this node's elem has this as parent,
        // so it goes through this node's removeChild before being appended here.
        if(this.libelem.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.libelem.add(node);
    }

    public void addAllLibelem(Collection<? extends PElem> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a copy, since each addLibelem call may take the node out of the passed
        // collection.
        for(PElem e : new LinkedList<PElem>(c))
        {
            addLibelem(e);
        }
    }
}

/*
 * Shared base for array specification productions, holding the ordered list of PSubrange children,
 * which is null when empty. The setter replaces the list wholesale, while the add methods append
 * one subrange at a time. Every subrange's parent link is pointed here, taking it from its former
 * parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PArraySpecification extends TextNode
{
    /**
     * Subranges in order; null rather than empty when there are none.
     */
    LinkedList<PSubrange> subranges = null;

    public LinkedList<PSubrange> getSubranges()
    {
        return this.subranges;
    }

    /**
     * Empty or null input makes the list null. The cast into a copy happens before clear(), so a
     * non-PSubrange element throws with the old list intact, and passing getSubranges() itself
     * does not wipe its own contents.
     */
    public void setSubranges(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.subranges = null;
            return;
        }
        if(this.subranges == null)
        {
            this.subranges = new LinkedList<PSubrange>();
        }
        List<PSubrange> copy = new LinkedList<PSubrange>();
        for(Object o : list)
        {
            copy.add((PSubrange) o);
        }
        this.subranges.clear();
        this.subranges.addAll(copy);
        for(PSubrange e : this.subranges)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * A subrange already present is skipped, so duplicates are never stored; one held elsewhere is
     * removed from its old parent first.
     */
    public void addSubranges(PSubrange node)
    {
        if(this.subranges == null)
        {
            this.subranges = new LinkedList<PSubrange>();
        }
        if(this.subranges.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.subranges.add(node);
    }

    public void addAllSubranges(Collection<? extends PSubrange> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a copy because each addSubranges call may remove the subrange from the
        // collection passed in.
        for(PSubrange e : new LinkedList<PSubrange>(c))
        {
            addSubranges(e);
        }
    }
}

/*
 * Shared base for array initializer productions. It keeps an ordered list of PArrayInitElemValue
 * children, null when empty. Each value's parent link points here, whether the whole list is
 * replaced or values are added one at a time.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PArrayInitElem extends TextNode
{
    /**
     * Initial values in source order; null, never empty, when there are none.
     */
    LinkedList<PArrayInitElemValue> arrayInitElemValue = null;

    public LinkedList<PArrayInitElemValue> getArrayInitElemValue()
    {
        return this.arrayInitElemValue;
    }

    /**
     * Null or empty input clears the list to null. Elements are cast into a separate copy before
     * the clear, so a wrong element throws before anything changes, and a call with
     * getArrayInitElemValue() itself keeps its contents. Each value is then detached from any
     * other parent and attached here.
     */
    public void setArrayInitElemValue(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.arrayInitElemValue = null;
            return;
        }
        if(this.arrayInitElemValue == null)
        {
            this.arrayInitElemValue = new LinkedList<PArrayInitElemValue>();
        }
        List<PArrayInitElemValue> copy = new LinkedList<PArrayInitElemValue>();
        for(Object o : list)
        {
            copy.add((PArrayInitElemValue) o);
        }
        this.arrayInitElemValue.clear();
        this.arrayInitElemValue.addAll(copy);
        for(PArrayInitElemValue e : this.arrayInitElemValue)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * The contains test makes a second add of the same value a no-op; a value under another node
     * is taken from it before being appended.
     */
    public void addArrayInitElemValue(PArrayInitElemValue node)
    {
        if(this.arrayInitElemValue == null)
        {
            this.arrayInitElemValue = new LinkedList<PArrayInitElemValue>();
        }
        if(this.arrayInitElemValue.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.arrayInitElemValue.add(node);
    }

    public void addAllArrayInitElemValue(Collection<? extends PArrayInitElemValue> c)
    {
        if(c == null)
        {
            return;
        }
        // Walks a snapshot, since each add may remove the value from the collection's owner.
        for(PArrayInitElemValue e : new LinkedList<PArrayInitElemValue>(c))
        {
            addArrayInitElemValue(e);
        }
    }
}

/*
 * Shared base for the array element productions. It holds the ordered list of integer index tokens
 * and keeps each token's parent link pointing here whenever tokens are set or added.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PArrayElement extends TextNode
{
    /**
     * Index tokens in order; null rather than empty when there are none.
     */
    LinkedList<TTkInteger> index = null;

    public LinkedList<TTkInteger> getIndex()
    {
        return this.index;
    }

    /**
     * Null or empty input makes the list null. Otherwise the elements are cast into a copy first,
     * so a bad element throws ClassCastException before the current list is cleared. Passing this
     * node's own list also survives the clear. Each token is then taken from any other parent and
     * attached here.
     */
    public void setIndex(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.index = null;
            return;
        }
        if(this.index == null)
        {
            this.index = new LinkedList<TTkInteger>();
        }
        List<TTkInteger> copy = new LinkedList<TTkInteger>();
        for(Object o : list)
        {
            copy.add((TTkInteger) o);
        }
        this.index.clear();
        this.index.addAll(copy);
        for(TTkInteger e : this.index)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * A token already in the list is ignored, so adding it twice never duplicates it; a token held
     * by another node is removed from there first.
     */
    public void addIndex(TTkInteger node)
    {
        if(this.index == null)
        {
            this.index = new LinkedList<TTkInteger>();
        }
        if(this.index.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.index.add(node);
    }

    public void addAllIndex(Collection<? extends TTkInteger> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a copy because addIndex removes each token from its old parent, which may
        // hold the very collection passed in.
        for(TTkInteger e : new LinkedList<TTkInteger>(c))
        {
            addIndex(e);
        }
    }
}

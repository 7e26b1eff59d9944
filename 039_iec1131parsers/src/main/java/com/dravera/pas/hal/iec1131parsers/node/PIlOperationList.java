/*
 * Collects the parts shared by IL operation list alternatives: owned operations in order, framed
 * by a start token and an end token. setIlOperation replaces the list, and addIlOperation and
 * addAllIlOperation append. Both paths move each node away from any earlier parent and make this
 * node its parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PIlOperationList extends TextNode
{
    /**
     * This is null rather than empty whenever no operations are held, and the getter returns this
     * live list.
     */
    LinkedList<PIlOperation> ilOperation = null;
    Token startOp;
    Token endOp;

    public LinkedList<PIlOperation> getIlOperation()
    {
        return this.ilOperation;
    }

    public void setIlOperation(List<?> list)
    {
        // Null or empty input leaves the field null, and no new list is made.
        if((list == null) || list.size() <= 0)
        {
            this.ilOperation = null;
            return;
        }
        if(this.ilOperation == null)
        {
            this.ilOperation = new LinkedList<PIlOperation>();
        }
        // Casting happens into a separate copy before the clear. A bad element throws while the
        // old contents are intact, and getIlOperation() can be passed back in without being
        // emptied first.
        List<PIlOperation> copy = new LinkedList<PIlOperation>();
        for(Object o : list)
        {
            copy.add((PIlOperation) o);
        }
        this.ilOperation.clear();
        this.ilOperation.addAll(copy);
        for(PIlOperation e : this.ilOperation)
        {
            // Operations already owned here are not removed from this node, because its own list
            // is being iterated.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addIlOperation(PIlOperation node)
    {
        if(this.ilOperation == null)
        {
            this.ilOperation = new LinkedList<PIlOperation>();
        }
        // A node already in the list is left in its position; null fails at node.parent().
        if(this.ilOperation.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.ilOperation.add(node);
    }

    public void addAllIlOperation(Collection<? extends PIlOperation> c)
    {
        if(c == null)
        {
            return;
        }
        // The copy keeps the loop stable when moving an element may shrink c, as when c is another
        // node's list.
        for(PIlOperation e : new LinkedList<PIlOperation>(c))
        {
            addIlOperation(e);
        }
    }

    public Token getStartOp()
    {
        return this.startOp;
    }

    public void setStartOp(Token node)
    {
        if(this.startOp != null)
        {
            this.startOp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.startOp = node;
    }

    public Token getEndOp()
    {
        return this.endOp;
    }

    public void setEndOp(Token node)
    {
        if(this.endOp != null)
        {
            this.endOp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.endOp = node;
    }
}

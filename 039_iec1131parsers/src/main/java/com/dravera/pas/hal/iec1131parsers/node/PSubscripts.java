/*
 * Abstract base for subscript lists: an ordered list of expression children, null until the first
 * expression is added or a non-empty list is set. Position in the list is the order of the
 * subscripts, so setExprList keeps the argument's order and addExprList appends.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PSubscripts extends TextNode
{
    LinkedList<PExpression> exprList = null;

    public LinkedList<PExpression> getExprList()
    {
        return this.exprList;
    }

    /**
     * A null or empty argument leaves no list; otherwise each element is cast to PExpression and
     * the copy replaces the current contents.
     */
    public void setExprList(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.exprList = null;
            return;
        }
        if(this.exprList == null)
        {
            this.exprList = new LinkedList<PExpression>();
        }
        // Copy first because the argument may be the live list from getExprList, which clear would
        // empty.
        List<PExpression> copy = new LinkedList<PExpression>();
        for(Object o : list)
        {
            copy.add((PExpression) o);
        }
        this.exprList.clear();
        this.exprList.addAll(copy);
        for(PExpression e : this.exprList)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addExprList(PExpression node)
    {
        if(this.exprList == null)
        {
            this.exprList = new LinkedList<PExpression>();
        }
        // An expression already in the list is not added again, so one node cannot fill two
        // subscript positions this way.
        if(this.exprList.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.exprList.add(node);
    }

    public void addAllExprList(Collection<? extends PExpression> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterate over a copy because each add asks the old parent to remove the node, and that
        // parent may own c.
        for(PExpression e : new LinkedList<PExpression>(c))
        {
            addExprList(e);
        }
    }
}

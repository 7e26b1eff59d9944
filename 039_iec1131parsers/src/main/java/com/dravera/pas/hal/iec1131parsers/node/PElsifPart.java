/*
 * Abstract base for an elsif branch node: one condition expression child plus a list of statement
 * children, all parented to this node. The condition is swapped by a single-child setter. The
 * statements are replaced as a whole by setStatements or grown through addStatements and
 * addAllStatements. A null or empty statement list is stored as null, not as an empty list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PElsifPart extends TextNode
{
    PExpression cond;
    LinkedList<PStatement> statements = null;

    public PExpression getCond()
    {
        return this.cond;
    }

    public void setCond(PExpression node)
    {
        if(this.cond != null)
        {
            this.cond.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.cond = node;
    }

    public LinkedList<PStatement> getStatements()
    {
        return this.statements;
    }

    /**
     * Previous statements lose their parent before the new list is read. The input is then cast
     * into a copy before the field is cleared, so passing getStatements() back in keeps its
     * contents.
     */
    public void setStatements(List<?> list)
    {
        if(this.statements != null)
        {
            for(PStatement e : this.statements)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this.statements = null;
            return;
        }
        if(this.statements == null)
        {
            this.statements = new LinkedList<PStatement>();
        }
        List<PStatement> copy = new LinkedList<PStatement>();
        for(Object o : list)
        {
            copy.add((PStatement) o);
        }
        this.statements.clear();
        this.statements.addAll(copy);
        for(PStatement e : this.statements)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addStatements(PStatement node)
    {
        if(this.statements == null)
        {
            this.statements = new LinkedList<PStatement>();
        }
        // A node already in the list returns early, so repeats never enter it.
        if(this.statements.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.statements.add(node);
    }

    public void addAllStatements(Collection<? extends PStatement> c)
    {
        if(c == null)
        {
            return;
        }
        // Looping over a copy of c keeps the loop stable when c is another node's statement list,
        // which addStatements shrinks through removeChild.
        for(PStatement e : new LinkedList<PStatement>(c))
        {
            addStatements(e);
        }
    }
}

/*
 * Holds a list of expressions in the inherited exprList field and keeps each expression's parent
 * link in step with that list. removeChild and replaceChild store an emptied list as null, and
 * apply dispatches to the matching Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASubscripts extends PSubscripts
{

    public ASubscripts()
    {
        // Constructor
    }

    public ASubscripts(
        @SuppressWarnings("hiding") List<?> _exprList_)
    {
        // Constructor
        setExprList(_exprList_);

    }

    @Override
    public Object clone()
    {
        // The list goes through cloneList and is handed to the constructor, which passes it to
        // setExprList.
        return new ASubscripts(
            cloneList(this.exprList));
    }

    /**
     * The cast throws ClassCastException when sw is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubscripts(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.exprList);
    }

    /**
     * A list that loses its last expression becomes null, so code reading exprList must test for
     * null, not only for an empty list.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.exprList != null && this.exprList.remove(child))
        {
            if(this.exprList.isEmpty())
            {
                this.exprList = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacing keeps the expression at its index; a null newChild removes the entry instead. For
     * example, [x, y] with y replaced by null becomes [x]. oldChild is unlinked in both cases.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.exprList != null)
        {
            int index = this.exprList.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.exprList.set(index, (PExpression) newChild);
                    // The parent check skips this node, whose removeChild would search exprList
                    // and could drop the entry just set.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.exprList.remove(index);
                    if(this.exprList.isEmpty())
                    {
                        this.exprList = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

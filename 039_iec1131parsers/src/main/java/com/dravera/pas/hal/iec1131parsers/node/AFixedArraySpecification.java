/*
 * Represents an array specification made of a list of subranges, the list being inherited. The
 * list is kept null rather than empty: removeChild and replaceChild null it when its last entry
 * goes. apply dispatches to the Analysis case for this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFixedArraySpecification extends PArraySpecification
{

    public AFixedArraySpecification()
    {
        // Constructor
    }

    /**
     * setSubranges stores the list and, through the inherited setter, attaches its entries to this
     * node.
     */
    public AFixedArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // cloneList copies the subranges, so the clone gets its own entries rather than sharing
        // this node's children.
        return new AFixedArraySpecification(
            cloneList(this.subranges));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.subranges);
    }

    /**
     * Removes the first matching entry; when the list becomes empty it is set to null.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.subranges.remove(child))
        {
            if (this.subranges.isEmpty())
            {
               this.subranges=null;
            }

            return;
        }

        // Thrown when the node is not in the subranges list.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Replaces a subrange at its position, so the order of dimensions is kept; a null newChild
     * deletes the entry instead.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this.subranges != null)
            {
                int index = this.subranges.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            this.subranges.set(index, (PSubrange) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Deleting the last subrange leaves the list null.
                        oldChild.setParent(null);
                        this.subranges.remove(index);
                        if (this.subranges.isEmpty())
                        {
                           this.subranges=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.subranges = new LinkedList<>();
                this.subranges.add((PSubrange) newChild);
                newChild.setParent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * An array specification node holding only the inherited list of PSubrange children. Removing the
 * last subrange sets the list to null rather than leaving it empty. replaceChild swaps a subrange
 * at its index, or deletes it when the replacement is null. apply dispatches to an Analysis
 * visitor, and clone rebuilds the node from copied subranges.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASafeFixedArraySpecification extends PArraySpecification
{

    public ASafeFixedArraySpecification()
    {
        // Constructor
    }

    public ASafeFixedArraySpecification(
            @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    /**
     * The constructor adopts the copied subranges as children of the new node.
     */
    @Override
    public Object clone()
    {
        return new ASafeFixedArraySpecification(
                cloneList(this.subranges));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeFixedArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.subranges);
    }

    /**
     * Matching is by equals through List.remove, and the removed child's parent link is left to
     * the caller.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.subranges != null && this.subranges.remove(child))
        {
            // For subranges [r1, r2], removing both one at a time ends with the field null, not an
            // empty list.
            if(this.subranges.isEmpty())
            {
                this.subranges = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * An indexOf result of -1 means oldChild is not a subrange of this node.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
                            // Replacing at the same index keeps the subranges in order, and the
                            // parent links are moved from the old child to the new one.
                            this.subranges.set(index, (PSubrange) newChild);
                            newChild.parent(this);
                            oldChild.parent(null);
                        }
                    }
                    else
                    {
                        // With a null replacement, the entry is removed and released, and the list
                        // is nulled when nothing remains.
                        oldChild.parent(null);
                        this.subranges.remove(index);
                        if(this.subranges.isEmpty())
                        {
                            this.subranges = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // No list yet: start one with the new child
                this.subranges = new LinkedList<>();
                this.subranges.add((PSubrange) newChild);
                newChild.parent(this);
            }
        }

        // Reached when oldChild is not found among the subranges.
        throw new RuntimeException("Not a child.");
    }
}

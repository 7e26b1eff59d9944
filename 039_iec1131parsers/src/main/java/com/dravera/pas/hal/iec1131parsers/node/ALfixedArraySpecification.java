/*
 * An array specification node whose only content is the inherited list of PSubrange children. The
 * list is treated as absent rather than empty, so removing the last subrange turns it to null.
 * replaceChild either swaps a subrange in place, keeping the list order, or deletes it when the
 * replacement is null. apply dispatches to an Analysis visitor, and clone rebuilds the node from
 * copied subranges.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ALfixedArraySpecification extends PArraySpecification
{

    public ALfixedArraySpecification()
    {
        // Constructor
    }

    public ALfixedArraySpecification(
            @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    /**
     * The copied list goes through the constructor, so its elements become children of the new
     * node.
     */
    @Override
    public Object clone()
    {
        return new ALfixedArraySpecification(
                cloneList(this.subranges));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALfixedArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.subranges);
    }

    /**
     * List.remove matches by equals, and the child's parent link is not touched here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.subranges != null && this.subranges.remove(child))
        {
            // With subranges [s1], removing s1 leaves the field null, so readers must treat null
            // as meaning no subranges.
            if(this.subranges.isEmpty())
            {
                this.subranges = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * indexOf also matches by equals, and -1 means oldChild is not in the list.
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
                            // The new subrange takes the old one's position, so the order is kept;
                            // then the new child is linked here and the old one released.
                            this.subranges.set(index, (PSubrange) newChild);
                            newChild.parent(this);
                            oldChild.parent(null);
                        }
                    }
                    else
                    {
                        // A null replacement removes the entry and its parent link, and nulls the
                        // list when it empties.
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

        // Reached when oldChild is not a subrange of this node.
        throw new RuntimeException("Not a child.");
    }
}

/*
 * Syntax-tree node for an array specification whose only children are a list of subranges, stored
 * as null when empty. It joins visitor traversal through apply and supports the child removal and
 * replacement calls that keep parent links consistent across the tree.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASafeLfixedArraySpecification extends PArraySpecification
{
    public ASafeLfixedArraySpecification()
    {
        // Constructor
    }

    public ASafeLfixedArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    /**
     * Builds the copy from cloned subranges, and setSubranges in the constructor makes the copy
     * their parent.
     */
    @Override
    public Object clone()
    {
        return new ASafeLfixedArraySpecification(
            cloneList(this.subranges));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeLfixedArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.subranges);
    }

    /**
     * Removing the last subrange sets the list to null instead of leaving it empty. A node that is
     * not in the list throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.subranges != null)
        {
            if(this.subranges.remove(child))
            {
                if(this.subranges.isEmpty())
                {
                    this.subranges = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Handles only PSubrange children. An oldChild that is not in the list ends in the exception.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (oldChild instanceof PSubrange && this.subranges != null)
        {
            int index = this.subranges.indexOf((PSubrange)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof PSubrange))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        // The replacement keeps the subrange's position. Example: [r1, r2] with r2
                        // replaced by r3 gives [r1, r3], and r2's parent becomes null.
                        this.subranges.set(index, (PSubrange)newChild);
                        newChild.parent(this);
                        oldChild.parent(null);
                    }
                }
                else
                {
                    // A null newChild deletes the subrange at its index.
                    oldChild.parent(null);
                    this.subranges.remove(index);
                    if (this.subranges.isEmpty())
                    {
                        this.subranges = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof PSubrange)
        {
            if (newChild != null)
            {
                this.subranges = new LinkedList<PSubrange>();
                this.subranges.add((PSubrange) newChild);
                newChild.parent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }

}

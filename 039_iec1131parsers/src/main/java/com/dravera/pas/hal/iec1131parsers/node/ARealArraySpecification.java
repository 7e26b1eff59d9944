/*
 * Represents a real-typed array specification as a tree node whose only children are subrange
 * nodes, held in an inherited list. Construction and cloning go through setSubranges, so every
 * subrange is reparented to this node. apply hands the node to an Analysis visitor. removeChild
 * and replaceChild keep the list and each child's parent link in step, and turn an emptied list
 * back into null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ARealArraySpecification extends PArraySpecification
{

    public ARealArraySpecification()
    {
        // Constructor
    }

    public ARealArraySpecification(
        @SuppressWarnings("hiding") List<?> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // Deep copy: each subrange is cloned, and the new node adopts the copies, so this node
        // keeps its own children.
        return new ARealArraySpecification(
            cloneList(this.subranges));
    }

    /**
     * The cast throws ClassCastException for any Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.subranges);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.subranges != null && this.subranges.remove(child))
        {
            // An emptied list is stored as null, so callers see null rather than an empty list
            // once the last subrange is gone.
            if(this.subranges.isEmpty())
            {
                this.subranges = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.subranges != null)
        {
            int index = this.subranges.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // The cast runs before set, so a node that is not a PSubrange throws
                    // ClassCastException and the list is unchanged. After the swap, the new child
                    // is detached from any other parent.
                    this.subranges.set(index, (PSubrange) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.subranges.remove(index);
                    if(this.subranges.isEmpty())
                    {
                        this.subranges = null;
                    }
                }
                // The old subrange is released only after the list has been updated, in both the
                // replace and the delete branch.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

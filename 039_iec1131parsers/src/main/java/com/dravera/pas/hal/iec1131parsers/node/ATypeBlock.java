/*
 * A node holding an ordered list of type declarations in the inherited typeDecl field. An Analysis
 * visitor dispatches to it through caseATypeBlock. The list is null rather than empty whenever it
 * has no entries, and replaceChild keeps each entry's position while moving the new entry away
 * from its former parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ATypeBlock extends PTypeBlock
{

    public ATypeBlock()
    {
        // Constructor
    }

    public ATypeBlock(
        @SuppressWarnings("hiding") List<?> _typeDecl_)
    {
        // Constructor
        setTypeDecl(_typeDecl_);

    }

    @Override
    public Object clone()
    {
        // The declaration list is cloned and handed to the list constructor, which reattaches the
        // copies to the new block.
        return new ATypeBlock(
            cloneList(this.typeDecl));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeBlock(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.typeDecl);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.typeDecl != null && this.typeDecl.remove(child))
        {
            // Removing the last declaration sets the list to null, the same representation used
            // for a block with no declarations.
            if(this.typeDecl.isEmpty())
            {
                this.typeDecl = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.typeDecl != null)
        {
            // The list is searched with indexOf, which matches by equals, so the first equal entry
            // is the one replaced.
            int index = this.typeDecl.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.typeDecl.set(index, (PTypeDecl) newChild);
                    // The slot is filled before the old parent is asked to let go. Skipping the
                    // step when the parent is this node avoids removing the entry that was just
                    // placed.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement deletes the entry. For example, [x, y] becomes [y] after
                    // replacing x with null.
                    this.typeDecl.remove(index);
                    if(this.typeDecl.isEmpty())
                    {
                        this.typeDecl = null;
                    }
                }
                // The old declaration is unlinked whether it was replaced or deleted.
                oldChild.parent(null);
                return;
            }
        }

        // Thrown when oldChild is not in the list, or when the list is null.
        throw new RuntimeException("Not a child.");
    }
}

/*
 * Node whose children are a list of integer tokens, kept in the index field inherited from
 * PArrayElement. removeChild and replaceChild edit that list in place and set it back to null once
 * it empties, so code that reads index must handle null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AArrayElement extends PArrayElement
{

    public AArrayElement()
    {
        // Constructor
    }

    public AArrayElement(
        @SuppressWarnings("hiding") List<?> _index_)
    {
        // Constructor
        setIndex(_index_);

    }

    @Override
    public Object clone()
    {
        return new AArrayElement(
            cloneList(this.index));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayElement(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.index);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.index != null && this.index.remove(child))
        {
            // List.remove matches by equals. For example, removing the only entry of [a] leaves
            // index null, not an empty list.
            if(this.index.isEmpty())
            {
                this.index = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.index != null)
        {
            int index = this.index.indexOf(oldChild);
            if(index != -1)
            {
                // A non-null newChild takes the slot of oldChild and keeps the list order. For
                // example, replacing b in [a, b, c] with d gives [a, d, c].
                if(newChild != null)
                {
                    this.index.set(index, (TTkInteger) newChild);
                    // The check avoids calling removeChild on this node itself; a parent elsewhere
                    // drops newChild before this node claims it.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.index.remove(index);
                    if(this.index.isEmpty())
                    {
                        this.index = null;
                    }
                }
                // Runs in both branches, so oldChild never keeps a link back to this node.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

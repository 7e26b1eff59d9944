/*
 * Tree node holding two lists of PElem children, elem and libelem, both inherited from PAspect. It
 * declares no setters of its own. Changes go through removeChild and replaceChild, which edit the
 * lists in place, keep a replacement at the same index, and set a list to null once it empties.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AAspect extends PAspect
{

    public AAspect()
    {
        // Constructor
    }

    public AAspect(
        @SuppressWarnings("hiding") List<?> _elem_,
        @SuppressWarnings("hiding") List<?> _libelem_)
    {
        // Constructor
        setElem(_elem_);

        setLibelem(_libelem_);

    }

    @Override
    public Object clone()
    {
        // Both lists are copied with cloneList, and the constructor's setters attach the copies to
        // the new node.
        return new AAspect(
            cloneList(this.elem),
            cloneList(this.libelem));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAspect(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.elem)
            + toString(this.libelem);
    }

    /**
     * elem is searched before libelem, so a node present in both lists is removed only from elem.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.elem != null && this.elem.remove(child))
        {
            // An emptied list becomes null, so after a removal neither field is left as an empty
            // list.
            if(this.elem.isEmpty())
            {
                this.elem = null;
            }
            return;
        }

        if(this.libelem != null && this.libelem.remove(child))
        {
            if(this.libelem.isEmpty())
            {
                this.libelem = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.elem != null)
        {
            // The slot position is kept: replacing the first of [p, q] with r gives [r, q].
            int index = this.elem.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.elem.set(index, (PElem) newChild);
                    // The guard avoids calling this node's own removeChild when the replacement
                    // already belongs here, since that call would delete it from these lists.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement removes the slot, and the list is nulled if nothing
                    // remains.
                    this.elem.remove(index);
                    if(this.elem.isEmpty())
                    {
                        this.elem = null;
                    }
                }
                // The replaced element is unlinked only after the list has been updated.
                oldChild.parent(null);
                return;
            }
        }

        if(this.libelem != null)
        {
            // The same replacement logic for libelem, reached only when oldChild was not found in
            // elem.
            int index = this.libelem.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.libelem.set(index, (PElem) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.libelem.remove(index);
                    if(this.libelem.isEmpty())
                    {
                        this.libelem = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        // Thrown when oldChild is in neither list, or both lists are null.
        throw new RuntimeException("Not a child.");
    }
}

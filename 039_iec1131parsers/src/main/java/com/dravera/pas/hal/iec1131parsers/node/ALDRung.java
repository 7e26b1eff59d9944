/*
 * Holds a rung as a tree node with one idable child and an optional list of LD node children, and
 * keeps each child's parent link in step with where it is stored. The two-argument constructor
 * attaches children through the inherited setters. clone builds a new rung from the cloneNode and
 * cloneList results, so the returned children belong to the new rung. When a child is moved, its
 * new owner calls removeChild or replaceChild here; both methods throw when the given node is not
 * held by this rung.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ALDRung extends PLDRung
{

    public ALDRung()
    {
        // Constructor
    }

    public ALDRung(
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<?> _lDNode_)
    {
        // Constructor
        setIdable(_idable_);

        setLDNode(_lDNode_);

    }

    @Override
    public Object clone()
    {
        // The constructor's setters make the new rung the parent of each returned child, so the
        // original rung keeps its own children.
        return new ALDRung(
            cloneNode(this.idable),
            cloneList(this.lDNode));
    }

    /**
     * Double dispatch: the switch must be an Analysis or the cast throws ClassCastException; the
     * Analysis method then decides what to do with this rung.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALDRung(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.idable)
            + toString(this.lDNode);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        // List.remove drops the first matching entry. Removing the last entry sets the field to
        // null rather than leaving an empty list: a rung with one LD node becomes list-free, so
        // readers must test for null.
        if(this.lDNode != null && this.lDNode.remove(child))
        {
            if(this.lDNode.isEmpty())
            {
                this.lDNode = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.idable == oldChild)
        {
            // setIdable is called instead of assigning the field, so the outgoing idable is
            // detached and the incoming one re-parented in one step.
            setIdable((PIdable) newChild);
            return;
        }

        if(this.lDNode != null)
        {
            int index = this.lDNode.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.lDNode.set(index, (PLDNode) newChild);
                    // The slot is overwritten first. The new node is then removed from any other
                    // parent, so it is held in one place only, and only after that is it
                    // re-parented here.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.lDNode.remove(index);
                    if(this.lDNode.isEmpty())
                    {
                        this.lDNode = null;
                    }
                }
                // Runs for both the overwrite and the removal branch, because oldChild is no
                // longer held by this rung either way.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Holds a body made of an ordered list of PLDRung children, declared here. setRungs replaces the
 * whole list, addRungs and addAllRungs append to it, and removeChild and replaceChild let a rung
 * be detached or swapped. All of them keep each rung's parent link pointing at this body. The
 * field is null whenever the list would be empty, so getRungs returns either null or a non-empty
 * list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ALDDiagramBody extends PBody
{
    private LinkedList<PLDRung> _rungs_ = null;

    public ALDDiagramBody()
    {
        // Constructor
    }

    public ALDDiagramBody(
        @SuppressWarnings("hiding") List<?> _rungs_)
    {
        // Constructor
        setRungs(_rungs_);

    }

    @Override
    public Object clone()
    {
        return new ALDDiagramBody(
            cloneList(this._rungs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALDDiagramBody(this);
    }

    /**
     * Returns the field itself, so edits made through it skip the parent updates that the other
     * methods perform.
     */
    public LinkedList<PLDRung> getRungs()
    {
        return this._rungs_;
    }

    public void setRungs(List<?> list)
    {
        // Old rungs are unlinked first, so a rung that is kept in the new list has a null parent
        // by the time it is adopted again.
        if(this._rungs_ != null)
        {
            for(PLDRung e : this._rungs_)
            {
                e.parent(null);
            }
        }
        // A null or empty list leaves the body with no rungs and the field set to null.
        if((list == null) || list.size() <= 0)
        {
            this._rungs_ = null;
            return;
        }
        if(this._rungs_ == null)
        {
            this._rungs_ = new LinkedList<PLDRung>();
        }
        // Copying before clear() matters when list is this body's own list, as in
        // setRungs(getRungs()): clearing first would empty the source. Each element is cast here,
        // so a non-PLDRung throws ClassCastException before the list is cleared.
        List<PLDRung> copy = new LinkedList<PLDRung>();
        for(Object o : list)
        {
            copy.add((PLDRung) o);
        }
        this._rungs_.clear();
        this._rungs_.addAll(copy);
        for(PLDRung e : this._rungs_)
        {
            // The parent() != this test keeps this body's removeChild from deleting a rung from
            // the list just filled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * Needs a non-null node. A rung already in the list by equals is ignored, so adding it twice
     * does not duplicate it; otherwise it is taken from its former parent and appended.
     */
    public void addRungs(PLDRung node)
    {
        if(this._rungs_ == null)
        {
            this._rungs_ = new LinkedList<PLDRung>();
        }
        if(this._rungs_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._rungs_.add(node);
    }

    public void addAllRungs(Collection<? extends PLDRung> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a copy because addRungs detaches each rung from its old parent. That can
        // shrink c when c is another body's live list, and iterating c directly would then fail.
        for(PLDRung e : new LinkedList<PLDRung>(c))
        {
            addRungs(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._rungs_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._rungs_ != null && this._rungs_.remove(child))
        {
            // Keeps the rule that the list is either null or non-empty.
            if(this._rungs_.isEmpty())
            {
                this._rungs_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._rungs_ != null)
        {
            int index = this._rungs_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // The rung is written in place before it leaves its old parent, and the
                    // parent() != this test stops removeChild from undoing that write.
                    this._rungs_.set(index, (PLDRung) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement removes the rung; a body that had one rung ends with null
                    // rungs.
                    this._rungs_.remove(index);
                    if(this._rungs_.isEmpty())
                    {
                        this._rungs_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ATypeSection extends PSection
{
    /**
     * Starts as null and returns to null whenever it becomes empty. Code reading it must handle
     * null.
     */
    private LinkedList<PTypeBlock> _types_ = null;

    public ATypeSection()
    {
        // Constructor
    }

    /**
     * The four lists are set in the same order clone passes them. Any argument that is null or
     * empty leaves that list null.
     */
    public ATypeSection(
        @SuppressWarnings("hiding") List<?> _types_,
        @SuppressWarnings("hiding") List<?> _comment_,
        @SuppressWarnings("hiding") List<?> _pragma_,
        @SuppressWarnings("hiding") List<?> _syntaxError_)
    {
        // Constructor
        setTypes(_types_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

    }

    @Override
    public Object clone()
    {
        // Each list is cloned and passed back through the constructor, so the copy adopts the
        // cloned blocks through the setters.
        return new ATypeSection(
            cloneList(this._types_),
            cloneList(this.comment),
            cloneList(this.pragma),
            cloneList(this.syntaxError));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeSection(this);
    }

    /**
     * Returns the live list, not a copy. Changing it directly bypasses the parent bookkeeping that
     * addTypes and the setters perform.
     */
    public LinkedList<PTypeBlock> getTypes()
    {
        return this._types_;
    }

    public void setTypes(List<?> list)
    {
        // Both null and an empty list clear the field. For example, setTypes(new LinkedList())
        // leaves getTypes() returning null.
        if((list == null) || list.size() <= 0)
        {
            this._types_ = null;
            return;
        }
        // The existing list object is reused when present, so references obtained earlier from
        // getTypes see the new contents.
        if(this._types_ == null)
        {
            this._types_ = new LinkedList<PTypeBlock>();
        }
        // The entries are copied before the field is cleared. If list is this node's own list,
        // clearing first would wipe the source before anything was copied. The cast throws
        // ClassCastException for an entry that is not a PTypeBlock.
        List<PTypeBlock> copy = new LinkedList<PTypeBlock>();
        for(Object o : list)
        {
            copy.add((PTypeBlock) o);
        }
        // clear and addAll replace the contents as one step on the reused list object.
        this._types_.clear();
        this._types_.addAll(copy);
        for(PTypeBlock e : this._types_)
        {
            // The loop iterates over this node's list. Removing a block from another parent
            // changes only that parent's list, and skipping this node avoids removing the block
            // from the list being built.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addTypes(PTypeBlock node)
    {
        // A list is created lazily on the first add.
        if(this._types_ == null)
        {
            this._types_ = new LinkedList<PTypeBlock>();
        }
        // A block already in the list is ignored, so adding the same block twice keeps one entry.
        // The node must be non-null because its parent is read next.
        if(this._types_.contains(node))
        {
            return;
        }
        // The block leaves its old parent first. If it came from another section, that section's
        // list shrinks and may become null.
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._types_.add(node);
    }

    public void addAllTypes(Collection<? extends PTypeBlock> c)
    {
        if(c == null)
        {
            return;
        }
        // c is copied before the loop because each addTypes call can remove the block from its old
        // parent. If c is another section's live type list, iterating it directly would change it
        // during the loop.
        for(PTypeBlock e : new LinkedList<PTypeBlock>(c))
        {
            addTypes(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._types_)
            + toString(this.comment)
            + toString(this.pragma)
            + toString(this.syntaxError);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._types_ != null && this._types_.remove(child))
        {
            if(this._types_.isEmpty())
            {
                this._types_ = null;
            }
            return;
        }

        if(this.comment != null && this.comment.remove(child))
        {
            if(this.comment.isEmpty())
            {
                this.comment = null;
            }
            return;
        }

        if(this.pragma != null && this.pragma.remove(child))
        {
            if(this.pragma.isEmpty())
            {
                this.pragma = null;
            }
            return;
        }

        if(this.syntaxError != null && this.syntaxError.remove(child))
        {
            if(this.syntaxError.isEmpty())
            {
                this.syntaxError = null;
            }
            return;
        }

        // The child was in none of the four lists, so all of them are left unchanged.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._types_ != null)
        {
            // The type list is searched first. The first equal entry is replaced in place, which
            // keeps the order of the other blocks.
            int index = this._types_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._types_.set(index, (PTypeBlock) newChild);
                    // The new block is placed first and then detached from a different parent.
                    // Detaching from this node would remove the entry that was just placed.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._types_.remove(index);
                    if(this._types_.isEmpty())
                    {
                        this._types_ = null;
                    }
                }
                // The replaced or deleted block is always unlinked from this node before
                // returning.
                oldChild.parent(null);
                return;
            }
        }

        if(this.comment != null)
        {
            int index = this.comment.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.comment.set(index, (PComment) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.comment.remove(index);
                    if(this.comment.isEmpty())
                    {
                        this.comment = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.pragma != null)
        {
            int index = this.pragma.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.pragma.set(index, (PPragma) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.pragma.remove(index);
                    if(this.pragma.isEmpty())
                    {
                        this.pragma = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.syntaxError != null)
        {
            int index = this.syntaxError.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.syntaxError.set(index, (PSyntaxError) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.syntaxError.remove(index);
                    if(this.syntaxError.isEmpty())
                    {
                        this.syntaxError = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        // Thrown when oldChild is in none of the lists, including when every list is null.
        throw new RuntimeException("Not a child.");
    }
}

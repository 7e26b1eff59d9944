package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACodeSection extends PSection
{
    private PBody _body_;
    private PPou _endPou_;

    public ACodeSection()
    {
        // Constructor
    }

    /**
     * All five children go through setters so their parent links are set; the three list setters
     * are the inherited ones.
     */
    public ACodeSection(
        @SuppressWarnings("hiding") PBody _body_,
        @SuppressWarnings("hiding") List<?> _comment_,
        @SuppressWarnings("hiding") List<?> _pragma_,
        @SuppressWarnings("hiding") List<?> _syntaxError_,
        @SuppressWarnings("hiding") PPou _endPou_)
    {
        // Constructor
        setBody(_body_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

        setEndPou(_endPou_);

    }

    @Override
    public Object clone()
    {
        // Each child is passed through cloneNode or cloneList in the constructor's order, and the
        // new node's setters adopt the results.
        return new ACodeSection(
            cloneNode(this._body_),
            cloneList(this.comment),
            cloneList(this.pragma),
            cloneList(this.syntaxError),
            cloneNode(this._endPou_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACodeSection(this);
    }

    public PBody getBody()
    {
        return this._body_;
    }

    public void setBody(PBody node)
    {
        // The old body is orphaned before node is adopted; passing null clears the body.
        if(this._body_ != null)
        {
            this._body_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._body_ = node;
    }

    public PPou getEndPou()
    {
        return this._endPou_;
    }

    public void setEndPou(PPou node)
    {
        // The old endPou loses its parent link, and node leaves its previous parent before it is
        // adopted here.
        if(this._endPou_ != null)
        {
            this._endPou_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._endPou_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._body_)
            + toString(this.comment)
            + toString(this.pragma)
            + toString(this.syntaxError)
            + toString(this._endPou_);
    }

    /**
     * Single children are matched by identity, list children through List.remove, which compares
     * with equals.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._body_ == child)
        {
            this._body_ = null;
            return;
        }

        if(this.comment != null && this.comment.remove(child))
        {
            // An emptied comment list is set back to null, so the field is always null or
            // non-empty after this call.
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

        // endPou is tested last, after the three lists.
        if(this._endPou_ == child)
        {
            this._endPou_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._body_ == oldChild)
        {
            // The setter orphans the old body and adopts newChild, which may be null.
            setBody((PBody) newChild);
            return;
        }

        if(this.comment != null)
        {
            int index = this.comment.indexOf(oldChild);
            if(index != -1)
            {
                // A non-null newChild takes the old comment's index and is pulled from any other
                // parent; a null one deletes the entry and may null the list.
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
                    // The parent check skips this node, so a syntax error already owned here is
                    // not removed from the list just written.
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
                // oldChild is orphaned only once the list update is done.
                oldChild.parent(null);
                return;
            }
        }

        if(this._endPou_ == oldChild)
        {
            // A newChild that is not a PPou fails this cast with ClassCastException.
            setEndPou((PPou) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AUnrecognisedVarSection extends PSection
{
    /**
     * Null when there are no text nodes; otherwise setTextNode keeps and refills the same list
     * object, so a reference from getTextNode sees later changes.
     */
    private LinkedList<TextNode> _textNode_ = null;

    public AUnrecognisedVarSection()
    {
        // Constructor
    }

    public AUnrecognisedVarSection(
        @SuppressWarnings("hiding") List<?> _comment_,
        @SuppressWarnings("hiding") List<?> _pragma_,
        @SuppressWarnings("hiding") List<?> _syntaxError_,
        @SuppressWarnings("hiding") List<?> _textNode_)
    {
        // Constructor
        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

        setTextNode(_textNode_);

    }

    @Override
    public Object clone()
    {
        // The copy is built through the full constructor, so whatever cloneList returns for each
        // group is adopted by the new node through its setters.
        return new AUnrecognisedVarSection(
            cloneList(this.comment),
            cloneList(this.pragma),
            cloneList(this.syntaxError),
            cloneList(this._textNode_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUnrecognisedVarSection(this);
    }

    /**
     * Returns the live list or null, not a copy; editing it directly skips the parent bookkeeping
     * done by addTextNode and removeChild.
     */
    public LinkedList<TextNode> getTextNode()
    {
        return this._textNode_;
    }

    /**
     * Replaces all text nodes. The old ones lose their parent first, and a null or empty list then
     * leaves the field null. Any element that is not a TextNode makes the cast below throw
     * ClassCastException.
     */
    public void setTextNode(List<?> list)
    {
        if(this._textNode_ != null)
        {
            for(TextNode e : this._textNode_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._textNode_ = null;
            return;
        }
        if(this._textNode_ == null)
        {
            this._textNode_ = new LinkedList<TextNode>();
        }
        // Copying before clear() matters when the caller passes this node's own list, as in
        // setTextNode(getTextNode()); clearing first would empty the source and drop every node.
        List<TextNode> copy = new LinkedList<TextNode>();
        for(Object o : list)
        {
            copy.add((TextNode) o);
        }
        this._textNode_.clear();
        this._textNode_.addAll(copy);
        for(TextNode e : this._textNode_)
        {
            // Nodes that were already here had their parent nulled above, so they skip removal and
            // are only re-linked; a node from another parent is first removed from that parent's
            // groups.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * Appends at the end and creates the list on first use. A node the list already contains is
     * ignored, so adding it twice leaves one entry; any other node is first taken from its
     * previous parent.
     */
    public void addTextNode(TextNode node)
    {
        if(this._textNode_ == null)
        {
            this._textNode_ = new LinkedList<TextNode>();
        }
        if(this._textNode_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._textNode_.add(node);
    }

    public void addAllTextNode(Collection<? extends TextNode> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a snapshot because addTextNode removes each node from its old parent. If c
        // is that parent's own list, such as another section's getTextNode(), looping over it
        // directly would change it mid-loop and throw ConcurrentModificationException.
        for(TextNode e : new LinkedList<TextNode>(c))
        {
            addTextNode(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.comment)
            + toString(this.pragma)
            + toString(this.syntaxError)
            + toString(this._textNode_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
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

        if(this._textNode_ != null && this._textNode_.remove(child))
        {
            if(this._textNode_.isEmpty())
            {
                this._textNode_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Swaps oldChild for newChild at the same index in whichever group holds it, so sibling order
     * is kept. A null newChild deletes the entry instead, and an emptied group becomes null;
     * either way oldChild ends with no parent. A newChild of the wrong element type fails its cast
     * with ClassCastException, and an oldChild found in no group throws RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.comment != null)
        {
            // For example, with oldChild at index 1 of three comments, the new comment is stored
            // at index 1 and the list still has three entries; with a null newChild it shrinks to
            // two.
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

        if(this._textNode_ != null)
        {
            int index = this._textNode_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._textNode_.set(index, (TextNode) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._textNode_.remove(index);
                    if(this._textNode_.isEmpty())
                    {
                        this._textNode_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Holds an element made of three optional section slots, for variables, code and types, plus a
 * list of TextNode children. Every setter follows one rule: it detaches the previous child, takes
 * the incoming node out of any other parent, then adopts it, so a node has one parent at a time.
 * The text list is either null or non-empty. Other nodes' setters call removeChild to take a child
 * away from this element, and replaceChild swaps a child in place. Visitors reach the element
 * through the Analysis case for this class.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AUnrecognisedElem extends PElem
{
    /**
     * All three slots are typed PSection, so any section kind fits any slot; each may be null.
     */
    private PSection _varSection_;
    private PSection _codeSection_;
    private PSection _typeSection_;
    /**
     * Null rather than empty when there are no text nodes.
     */
    private LinkedList<TextNode> _textNode_ = null;

    public AUnrecognisedElem()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so the sections and text nodes are detached from
     * earlier parents and adopted here.
     */
    public AUnrecognisedElem(
        @SuppressWarnings("hiding") PSection _varSection_,
        @SuppressWarnings("hiding") PSection _codeSection_,
        @SuppressWarnings("hiding") PSection _typeSection_,
        @SuppressWarnings("hiding") List<?> _textNode_)
    {
        // Constructor
        setVarSection(_varSection_);

        setCodeSection(_codeSection_);

        setTypeSection(_typeSection_);

        setTextNode(_textNode_);

    }

    @Override
    public Object clone()
    {
        // Passes copies made by cloneNode and cloneList, because the setters would otherwise move
        // the original children out of this element and into the clone.
        return new AUnrecognisedElem(
            cloneNode(this._varSection_),
            cloneNode(this._codeSection_),
            cloneNode(this._typeSection_),
            cloneList(this._textNode_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUnrecognisedElem(this);
    }

    public PSection getVarSection()
    {
        return this._varSection_;
    }

    /**
     * Clears the old section's parent, then removes node from its previous parent and attaches it.
     * Example: moving this element's code section into the variable slot calls removeChild on this
     * element, which nulls the code slot, so a section occupies only one slot.
     */
    public void setVarSection(PSection node)
    {
        if(this._varSection_ != null)
        {
            this._varSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varSection_ = node;
    }

    public PSection getCodeSection()
    {
        return this._codeSection_;
    }

    /**
     * Same steps as setVarSection, applied to the code slot.
     */
    public void setCodeSection(PSection node)
    {
        if(this._codeSection_ != null)
        {
            this._codeSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._codeSection_ = node;
    }

    public PSection getTypeSection()
    {
        return this._typeSection_;
    }

    /**
     * Same steps as setVarSection, applied to the type slot.
     */
    public void setTypeSection(PSection node)
    {
        if(this._typeSection_ != null)
        {
            this._typeSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._typeSection_ = node;
    }

    /**
     * Returns the live list, which may be null. Edits made through it skip the parent bookkeeping
     * done by the setters.
     */
    public LinkedList<TextNode> getTextNode()
    {
        return this._textNode_;
    }

    /**
     * The old elements lose their parent first, so elements that stay are not removed from this
     * element during re-parenting.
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
        // Elements are cast into a separate list before the clear, because list may be the field
        // itself; clearing first would empty it. A bad element throws ClassCastException before
        // the field's contents change.
        List<TextNode> copy = new LinkedList<TextNode>();
        for(Object o : list)
        {
            copy.add((TextNode) o);
        }
        this._textNode_.clear();
        this._textNode_.addAll(copy);
        for(TextNode e : this._textNode_)
        {
            // Elements belonging to another node are taken from it before adoption.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * Skips a node already present by equals, moves it from any previous parent, then appends it;
     * a null node throws NullPointerException.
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

    /**
     * Walks a copy because addTextNode may shrink c when c is the live list of the node's old
     * parent. A null collection is ignored.
     */
    public void addAllTextNode(Collection<? extends TextNode> c)
    {
        if(c == null)
        {
            return;
        }
        for(TextNode e : new LinkedList<TextNode>(c))
        {
            addTextNode(e);
        }
    }

    @Override
    public String toString()
    {
        // Text is the sections, in var, code, type order, then the text nodes, with no separators.
        return ""
            + toString(this._varSection_)
            + toString(this._codeSection_)
            + toString(this._typeSection_)
            + toString(this._textNode_);
    }

    /**
     * Section slots are compared by reference in var, code, type order; the text list uses equals
     * and collapses to null when emptied. The removed child's parent link is left for the caller.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varSection_ == child)
        {
            this._varSection_ = null;
            return;
        }

        if(this._codeSection_ == child)
        {
            this._codeSection_ = null;
            return;
        }

        if(this._typeSection_ == child)
        {
            this._typeSection_ = null;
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

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varSection_ == oldChild)
        {
            // Section slots go through their setters, which detach oldChild and adopt newChild. A
            // null newChild empties the slot, and a non-PSection throws ClassCastException.
            setVarSection((PSection) newChild);
            return;
        }

        if(this._codeSection_ == oldChild)
        {
            setCodeSection((PSection) newChild);
            return;
        }

        if(this._typeSection_ == oldChild)
        {
            setTypeSection((PSection) newChild);
            return;
        }

        if(this._textNode_ != null)
        {
            // Text nodes are replaced in place at oldChild's first index, keeping the list order;
            // a null newChild deletes the entry instead.
            int index = this._textNode_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._textNode_.set(index, (TextNode) newChild);
                    // A parent equal to this is skipped so that removeChild does not pull an entry
                    // back out of this element.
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
                // Reached on both branches, so the replaced text node always ends up without a
                // parent.
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}

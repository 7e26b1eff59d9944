/*
 * Holds a parse-tree node with three optional children (an identifier, a PStructElemRef and a
 * PEnumeratedValueRef) and keeps each child's parent link in step with the field that holds it.
 * Every setter first detaches the current child, then pulls the new node out of whatever parent it
 * had through that parent's removeChild, and finally points the node at this one. The constructor
 * and replaceChild both go through those setters. removeChild only clears a field and leaves the
 * parent link for its caller to set. apply hands the node to an Analysis visitor, and clone
 * rebuilds the node from copies of its children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVariableReference extends PVariableReference
{
    private TTkIdentifier _name_;
    private PStructElemRef _structElemRef_;
    private PEnumeratedValueRef _enumeratedValueRef_;

    public AVariableReference()
    {
        // Constructor
    }

    public AVariableReference(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PStructElemRef _structElemRef_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _enumeratedValueRef_)
    {
        // Constructor
        setName(_name_);

        setStructElemRef(_structElemRef_);

        setEnumeratedValueRef(_enumeratedValueRef_);

    }

    /**
     * The copies are passed to the three-argument constructor, so the setters attach them to the
     * new node and set their parent links.
     */
    @Override
    public Object clone()
    {
        return new AVariableReference(
            cloneNode(this._name_),
            cloneNode(this._structElemRef_),
            cloneNode(this._enumeratedValueRef_));
    }

    /**
     * The Switch must be an Analysis; any other implementation fails the cast with a
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVariableReference(this);
    }

    public TTkIdentifier getName()
    {
        return this._name_;
    }

    /**
     * Example: moving identifier x from node A to this node calls A.removeChild(x), which nulls
     * A's field, and then sets x's parent to this. Passing the identifier already held here does
     * no harm: it is detached first, so its parent is null and removeChild is not called. Passing
     * null just empties the slot.
     */
    public void setName(TTkIdentifier node)
    {
        if(this._name_ != null)
        {
            this._name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._name_ = node;
    }

    public PStructElemRef getStructElemRef()
    {
        return this._structElemRef_;
    }

    public void setStructElemRef(PStructElemRef node)
    {
        if(this._structElemRef_ != null)
        {
            this._structElemRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._structElemRef_ = node;
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this._enumeratedValueRef_;
    }

    public void setEnumeratedValueRef(PEnumeratedValueRef node)
    {
        if(this._enumeratedValueRef_ != null)
        {
            this._enumeratedValueRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._enumeratedValueRef_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._structElemRef_)
            + toString(this._enumeratedValueRef_);
    }

    /**
     * Compares by identity and clears only the first matching field; the child's own parent link
     * is not touched here. A node held in none of the fields raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._structElemRef_ == child)
        {
            this._structElemRef_ = null;
            return;
        }

        if(this._enumeratedValueRef_ == child)
        {
            this._enumeratedValueRef_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the matching setter, so a null newChild empties that slot and a newChild of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._structElemRef_ == oldChild)
        {
            setStructElemRef((PStructElemRef) newChild);
            return;
        }

        if(this._enumeratedValueRef_ == oldChild)
        {
            setEnumeratedValueRef((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Tree node for an indexed variable access: a base variable reference followed by its subscripts.
 * Because the base is itself a PVariableReference, one of these nodes can serve as the base of
 * another. Both children are attached through setters that keep each child owned by exactly one
 * parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayVariableReference extends PVariableReference
{
    /**
     * The reference being indexed; it may be another node of this class.
     */
    private PVariableReference _variableReference_;
    /**
     * Subscripts applied to the base; they change only through setSubscripts or removeChild.
     */
    private PSubscripts _subscripts_;

    public AArrayVariableReference()
    {
        // Constructor
    }

    /**
     * The base is attached first, then the subscripts; each setter takes its argument away from
     * any earlier parent.
     */
    public AArrayVariableReference(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") PSubscripts _subscripts_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setSubscripts(_subscripts_);

    }

    @Override
    public Object clone()
    {
        return new AArrayVariableReference(
            cloneNode(this._variableReference_),
            cloneNode(this._subscripts_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayVariableReference(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * If this node is nested under another of its kind and receives a reference from elsewhere,
     * the old owner's removeChild runs first, so no reference stays shared between two parents.
     */
    public void setVariableReference(PVariableReference node)
    {
        if(this._variableReference_ != null)
        {
            this._variableReference_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._variableReference_ = node;
    }

    public PSubscripts getSubscripts()
    {
        return this._subscripts_;
    }

    /**
     * Same ownership steps as for the base: unlink the old subscripts, detach the new ones from
     * their parent, then adopt them.
     */
    public void setSubscripts(PSubscripts node)
    {
        if(this._subscripts_ != null)
        {
            this._subscripts_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._subscripts_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this._subscripts_);
    }

    /**
     * The base is checked before the subscripts, and the first identity match is nulled.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._variableReference_ == child)
        {
            this._variableReference_ = null;
            return;
        }

        if(this._subscripts_ == child)
        {
            this._subscripts_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            // Swaps are routed through the setters so parent links stay consistent; an
            // incompatible node type fails the cast.
            setVariableReference((PVariableReference) newChild);
            return;
        }

        if(this._subscripts_ == oldChild)
        {
            setSubscripts((PSubscripts) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * Represents a PStructElemInit that initialises a struct element from a variable reference rather
 * than a constant. The element and paramName children are inherited fields set through inherited
 * setters, and the initial value is declared here. The constructor sets them in the order element,
 * paramName, initial value. clone, toString, removeChild and replaceChild all follow that order,
 * with removal and replacement matching by identity and throwing for a node that is not a child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVarStructElemInit extends PStructElemInit
{
    /**
     * Variable reference supplying the element's initial value; null when not given or after
     * removal.
     */
    private PVariableReference _initialValue_;

    public AVarStructElemInit()
    {
        // Constructor
    }

    public AVarStructElemInit(
        @SuppressWarnings("hiding") PStructElemRef _element_,
        @SuppressWarnings("hiding") PVariableReference _paramName_,
        @SuppressWarnings("hiding") PVariableReference _initialValue_)
    {
        // Constructor
        setElement(_element_);

        setParamName(_paramName_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // cloneNode results are handed to the constructor, so the new node's setters claim them
        // and this node's children keep their parents.
        return new AVarStructElemInit(
            cloneNode(this.element),
            cloneNode(this.paramName),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVarStructElemInit(this);
    }

    public PVariableReference getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Releases the current reference, takes the incoming one from any previous owner, and then
     * attaches it. For example, a reference moved from paramName of this same node is cleared from
     * paramName by removeChild before it lands here, so one node never fills two slots.
     */
    public void setInitialValue(PVariableReference node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.element)
            + toString(this.paramName)
            + toString(this._initialValue_);
    }

    /**
     * Only the matching field is cleared, and the child's parent link is left for the caller's
     * setter to reset.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.element == child)
        {
            this.element = null;
            return;
        }

        if(this.paramName == child)
        {
            this.paramName = null;
            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch reuses the matching setter, so replacing with null empties that slot and
     * releases oldChild.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.element == oldChild)
        {
            setElement((PStructElemRef) newChild);
            return;
        }

        if(this.paramName == oldChild)
        {
            setParamName((PVariableReference) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

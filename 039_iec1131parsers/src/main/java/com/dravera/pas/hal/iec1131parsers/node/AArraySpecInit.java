/*
 * Tree node pairing an array specification with an initial-value element, both held in fields
 * inherited from PArraySpecInit. The full constructor attaches them through the inherited setters,
 * analyses reach the node through apply, and removeChild and replaceChild let other nodes' setters
 * move a child out of this one.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArraySpecInit extends PArraySpecInit
{

    /**
     * Leaves both children unset; callers must attach them with the setters before relying on
     * them.
     */
    public AArraySpecInit()
    {
        // Constructor
    }

    public AArraySpecInit(
        @SuppressWarnings("hiding") PArraySpecification _specification_,
        @SuppressWarnings("hiding") PArrayInitElem _initialValue_)
    {
        // Constructor
        setSpecification(_specification_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // Deep copy: each child is copied with cloneNode and passed to the full constructor, whose
        // setters make the new node the copies' parent.
        return new AArraySpecInit(
            cloneNode(this.specification),
            cloneNode(this.initialValue));
    }

    /**
     * The visitor is cast to Analysis, so passing any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArraySpecInit(this);
    }

    @Override
    public String toString()
    {
        // Joins the children's text in field order; the leading empty string keeps the whole
        // expression typed as String.
        return ""
            + toString(this.specification)
            + toString(this.initialValue);
    }

    /**
     * Fields are matched by identity in order, and the first match is nulled; the child's own
     * parent link is left to the caller.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.specification == child)
        {
            this.specification = null;
            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
            return;
        }

        // Reached when the node is in neither field, for example a child that was already
        // detached.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.specification == oldChild)
        {
            // The cast throws ClassCastException if the replacement is not an array specification;
            // the setter then relinks parents.
            setSpecification((PArraySpecification) newChild);
            return;
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PArrayInitElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

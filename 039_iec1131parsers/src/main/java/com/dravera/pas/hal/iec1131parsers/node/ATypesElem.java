/*
 * A node with a single optional section child, visited through caseATypesElem. The field accepts
 * any PSection, not only a type section. setTypeSection is the one place the slot changes. It
 * clears the old section's back-link and takes a new section out of its former parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATypesElem extends PElem
{
    /**
     * This may be null. It holds any PSection subtype.
     */
    private PSection _typeSection_;

    public ATypesElem()
    {
        // Constructor
    }

    public ATypesElem(
        @SuppressWarnings("hiding") PSection _typeSection_)
    {
        // Constructor
        setTypeSection(_typeSection_);

    }

    @Override
    public Object clone()
    {
        // The section is cloned and handed to the constructor, which attaches the copy through
        // setTypeSection.
        return new ATypesElem(
            cloneNode(this._typeSection_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypesElem(this);
    }

    public PSection getTypeSection()
    {
        return this._typeSection_;
    }

    public void setTypeSection(PSection node)
    {
        // The outgoing section's back-link is cleared, so it no longer refers to this node.
        if(this._typeSection_ != null)
        {
            this._typeSection_.parent(null);
        }

        if(node != null)
        {
            // A section that is still held elsewhere is removed from that parent first, which
            // clears the parent's slot through its removeChild.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        // The field is assigned after the links are fixed. A null argument leaves the node without
        // a section.
        this._typeSection_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._typeSection_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._typeSection_ == child)
        {
            // Only the reference is dropped here. The caller moving the section sets its new
            // parent.
            this._typeSection_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._typeSection_ == oldChild)
        {
            // Replacement goes through the setter. A newChild that is not a PSection throws
            // ClassCastException.
            setTypeSection((PSection) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

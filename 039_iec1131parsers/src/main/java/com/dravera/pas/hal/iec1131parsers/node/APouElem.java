/*
 * Element node wrapping one PPou child. Its parent link is maintained by setPou, which the
 * constructor, clone and replaceChild all use. Visiting needs an Analysis and dispatches to
 * caseAPouElem.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class APouElem extends PElem
{
    private PPou _pou_;

    public APouElem()
    {
        // Constructor
    }

    public APouElem(
        @SuppressWarnings("hiding") PPou _pou_)
    {
        // Constructor
        setPou(_pou_);

    }

    @Override
    public Object clone()
    {
        return new APouElem(
            cloneNode(this._pou_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPouElem(this);
    }

    public PPou getPou()
    {
        return this._pou_;
    }

    /**
     * Unparents the current pou, takes the new one out of any previous parent, and adopts it; null
     * empties the element.
     */
    public void setPou(PPou node)
    {
        if(this._pou_ != null)
        {
            this._pou_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._pou_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._pou_);
    }

    /**
     * Only the held pou is accepted; the field is cleared and the caller assigns the new parent.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._pou_ == child)
        {
            this._pou_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setPou; a replacement that is not a PPou throws ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._pou_ == oldChild)
        {
            setPou((PPou) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

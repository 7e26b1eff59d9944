package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class APragma extends PPragma
{

    public APragma()
    {
        // Constructor
    }

    public APragma(
        @SuppressWarnings("hiding") TTkIdentifier _text_)
    {
        // Constructor
        setText(_text_);

    }

    @Override
    public Object clone()
    {
        return new APragma(
            cloneNode(this.text));
    }

    /**
     * Visitor entry point; a Switch that is not an Analysis fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPragma(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.text);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.text == child)
        {
            this.text = null;
            return;
        }

        // Any node other than the current text object is rejected here.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.text == oldChild)
        {
            setText((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

/*
 * TTkQuote tokens hold their text and an optional line and position, and send visitors to
 * Analysis.caseTTkQuote.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkQuote extends Token
{
    public TTkQuote(String text)
    {
        setText(text);
    }

    public TTkQuote(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkQuote(getText(), getLine(), getPos());
    }

    /**
     * The cast requires the Switch to be an Analysis; anything else throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQuote(this);
    }
}

/*
 * A leaf token whose positioned constructor derives its end from the text, so clone, which passes
 * text and start, rebuilds the same span.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkXorn extends Token
{
    public TTkXorn(String text)
    {
        setText(text);
    }

    public TTkXorn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkXorn(getText(), getLine(), getPos());
    }

    /**
     * Double dispatch: this throws ClassCastException unless sw is an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkXorn(this);
    }
}

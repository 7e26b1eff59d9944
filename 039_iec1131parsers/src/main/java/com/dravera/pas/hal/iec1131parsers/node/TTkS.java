/*
 * TTkS is a token with its text, an optional line and position, and dispatch to Analysis.caseTTkS.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkS extends Token
{
    public TTkS(String text)
    {
        setText(text);
    }

    public TTkS(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkS(getText(), getLine(), getPos());
    }

    /**
     * Throws ClassCastException for a Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkS(this);
    }
}

/*
 * Token node whose text comes from the caller; clone copies text and position, and apply calls
 * caseTTkEol.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEol extends Token
{
    public TTkEol(String text)
    {
        setText(text);
    }

    public TTkEol(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEol(getText(), getLine(), getPos());
    }

    /**
     * The cast throws ClassCastException for a Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEol(this);
    }
}

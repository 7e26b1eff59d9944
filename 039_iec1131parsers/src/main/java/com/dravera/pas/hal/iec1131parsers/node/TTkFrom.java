/*
 * Token node with variable text and an optional source position, dispatched to caseTTkFrom.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFrom extends Token
{
    public TTkFrom(String text)
    {
        setText(text);
    }

    /**
     * Sets text, line and position, then passes the text to setTokenEnd; clone relies on this.
     */
    public TTkFrom(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkFrom(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFrom(this);
    }
}

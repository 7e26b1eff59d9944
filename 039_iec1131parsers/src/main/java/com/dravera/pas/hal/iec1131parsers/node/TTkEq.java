/*
 * Token node holding caller-supplied text, dispatched by apply to caseTTkEq.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEq extends Token
{
    public TTkEq(String text)
    {
        setText(text);
    }

    public TTkEq(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a fresh TTkEq with the same text, line and position, built through the positional
     * constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkEq(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEq(this);
    }
}

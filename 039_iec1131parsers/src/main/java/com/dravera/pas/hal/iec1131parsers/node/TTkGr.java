/*
 * Token node holding variable text and an optional line and position, dispatched to caseTTkGr.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGr extends Token
{
    public TTkGr(String text)
    {
        setText(text);
    }

    public TTkGr(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a new TTkGr from this node's text, line and position.
     */
    @Override
    public Object clone()
    {
        return new TTkGr(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkGr(this);
    }
}

/*
 * Token node holding caller-supplied text and, optionally, its position; an Analysis receives it
 * through caseTTkIgnore when the node is applied.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIgnore extends Token
{
    public TTkIgnore(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd is given the same text that setText stores, so both always describe one string.
     */
    public TTkIgnore(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkIgnore(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkIgnore(this);
    }
}

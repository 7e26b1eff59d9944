/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkOr.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOr extends Token
{
    public TTkOr(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd receives the same string as setText, after line and pos are set.
     */
    public TTkOr(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkOr(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOr(this);
    }
}

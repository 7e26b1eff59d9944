/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkOn.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOn extends Token
{
    public TTkOn(String text)
    {
        setText(text);
    }

    public TTkOn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkOn(getText(), getLine(), getPos());
    }

    /**
     * The visitor must be an Analysis; any other Switch fails at the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOn(this);
    }
}

/*
 * Token node with caller-supplied text, visited through the Analysis case caseTTkDots.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDots extends Token
{
    public TTkDots(String text)
    {
        setText(text);
    }

    /**
     * Sets text, line and position, then hands the text to setTokenEnd; clone depends on this
     * constructor.
     */
    public TTkDots(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDots(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDots(this);
    }
}

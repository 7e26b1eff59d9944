/*
 * Leaf token TTkTimeOfDay carries its text with an optional line and pos. Its apply method routes
 * it to caseTTkTimeOfDay of an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkTimeOfDay extends Token
{
    public TTkTimeOfDay(String text)
    {
        setText(text);
    }

    /**
     * The text is reused for setTokenEnd, which is called after line and pos are set.
     */
    public TTkTimeOfDay(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkTimeOfDay(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkTimeOfDay(this);
    }
}

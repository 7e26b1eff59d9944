/*
 * Leaf token TTkWdTime stores its text with an optional line and pos. When applied, it calls
 * caseTTkWdTime on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWdTime extends Token
{
    /**
     * This constructor sets only the text and skips the position setters and setTokenEnd.
     */
    public TTkWdTime(String text)
    {
        setText(text);
    }

    public TTkWdTime(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkWdTime(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWdTime(this);
    }
}

/*
 * Leaf token TTkTime stores its text with an optional line and pos. When applied, it calls
 * caseTTkTime on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkTime extends Token
{
    /**
     * This constructor sets only the text and skips the position setters and setTokenEnd.
     */
    public TTkTime(String text)
    {
        setText(text);
    }

    public TTkTime(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkTime(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkTime(this);
    }
}

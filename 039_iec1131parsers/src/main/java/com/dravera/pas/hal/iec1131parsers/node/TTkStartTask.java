/*
 * Leaf token TTkStartTask stores its text with an optional line and pos. When applied, it calls
 * caseTTkStartTask on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkStartTask extends Token
{
    /**
     * This constructor sets only the text and skips the position setters and setTokenEnd.
     */
    public TTkStartTask(String text)
    {
        setText(text);
    }

    public TTkStartTask(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkStartTask(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkStartTask(this);
    }
}

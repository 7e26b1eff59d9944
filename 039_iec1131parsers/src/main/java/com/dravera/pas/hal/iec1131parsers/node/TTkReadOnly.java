/*
 * TTkReadOnly is a token node: its text, an optional line and position, and dispatch of visitors
 * to Analysis.caseTTkReadOnly.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkReadOnly extends Token
{
    public TTkReadOnly(String text)
    {
        setText(text);
    }

    public TTkReadOnly(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkReadOnly(getText(), getLine(), getPos());
    }

    /**
     * Fails with ClassCastException when the Switch is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkReadOnly(this);
    }
}

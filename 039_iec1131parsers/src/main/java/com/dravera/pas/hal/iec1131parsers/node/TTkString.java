/*
 * Leaf token TTkString stores its text with an optional line and pos. When applied, it calls
 * caseTTkString on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkString extends Token
{
    /**
     * This text-only constructor makes no line, pos or setTokenEnd call.
     */
    public TTkString(String text)
    {
        setText(text);
    }

    public TTkString(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkString(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkString(this);
    }
}

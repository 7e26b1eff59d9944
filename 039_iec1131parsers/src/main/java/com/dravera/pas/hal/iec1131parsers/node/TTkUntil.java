/*
 * Leaf token TTkUntil stores its text with an optional line and pos. When applied, it calls
 * caseTTkUntil on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkUntil extends Token
{
    /**
     * This text-only constructor makes no line, pos or setTokenEnd call.
     */
    public TTkUntil(String text)
    {
        setText(text);
    }

    public TTkUntil(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkUntil(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkUntil(this);
    }
}

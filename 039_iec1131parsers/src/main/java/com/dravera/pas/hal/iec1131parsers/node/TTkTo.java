/*
 * Leaf token TTkTo stores its text with an optional line and pos. When applied, it calls caseTTkTo
 * on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkTo extends Token
{
    /**
     * This text-only constructor makes no line, pos or setTokenEnd call.
     */
    public TTkTo(String text)
    {
        setText(text);
    }

    public TTkTo(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkTo(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkTo(this);
    }
}

/*
 * TTkR is a token with its text, an optional line and position, and an apply method that calls
 * Analysis.caseTTkR.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkR extends Token
{
    public TTkR(String text)
    {
        setText(text);
    }

    public TTkR(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Clones with equal text, line and position.
        return new TTkR(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkR(this);
    }
}

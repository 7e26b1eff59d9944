/*
 * TTkSCoil holds one token's text plus an optional line and position, and apply routes it to
 * Analysis.caseTTkSCoil.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSCoil extends Token
{
    public TTkSCoil(String text)
    {
        setText(text);
    }

    public TTkSCoil(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // A fresh TTkSCoil with the same text, line and position.
        return new TTkSCoil(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSCoil(this);
    }
}

/*
 * TTkRising keeps a token's text and optional line and position, dispatching visitors to
 * Analysis.caseTTkRising.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRising extends Token
{
    /**
     * Sets only the text, so line, position and token end are not assigned here.
     */
    public TTkRising(String text)
    {
        setText(text);
    }

    public TTkRising(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRising(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRising(this);
    }
}

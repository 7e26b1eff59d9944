/*
 * Token TTkSafereal keeps its text plus an optional line and position and routes visitors to
 * Analysis.caseTTkSafereal.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafereal extends Token
{
    public TTkSafereal(String text)
    {
        setText(text);
    }

    public TTkSafereal(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafereal(getText(), getLine(), getPos());
    }

    /**
     * Throws ClassCastException when the Switch is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafereal(this);
    }
}

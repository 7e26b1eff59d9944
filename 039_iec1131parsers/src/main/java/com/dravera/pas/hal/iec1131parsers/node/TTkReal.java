/*
 * TTkReal is a token carrying its text and an optional line and position, visited through
 * Analysis.caseTTkReal.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkReal extends Token
{
    public TTkReal(String text)
    {
        setText(text);
    }

    /**
     * Used when a line and position are known; setTokenEnd is given the same text.
     */
    public TTkReal(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkReal(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkReal(this);
    }
}

/*
 * TTkPrimeInput is a token holding its source text and, if given, a line and position; visiting it
 * calls Analysis.caseTTkPrimeInput.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPrimeInput extends Token
{
    public TTkPrimeInput(String text)
    {
        setText(text);
    }

    /**
     * The text is set first and then passed again to setTokenEnd.
     */
    public TTkPrimeInput(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkPrimeInput(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPrimeInput(this);
    }
}

/*
 * TTkPrimeOutput wraps one token's text with an optional line and position and, when applied,
 * dispatches to Analysis.caseTTkPrimeOutput.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPrimeOutput extends Token
{
    public TTkPrimeOutput(String text)
    {
        setText(text);
    }

    public TTkPrimeOutput(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Copies go through the positional constructor, so setTokenEnd runs again on the copied
        // text.
        return new TTkPrimeOutput(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPrimeOutput(this);
    }
}

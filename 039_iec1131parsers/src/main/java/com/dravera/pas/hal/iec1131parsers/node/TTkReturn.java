/*
 * TTkReturn is a token node holding its text and, when given, a line and position; visitors reach
 * Analysis.caseTTkReturn.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkReturn extends Token
{
    public TTkReturn(String text)
    {
        setText(text);
    }

    public TTkReturn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Copies through the positional constructor rather than field by field.
        return new TTkReturn(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkReturn(this);
    }
}

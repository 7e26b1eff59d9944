/*
 * Token TTkSafedate carries its text and, from the positional constructor, a line and position;
 * apply invokes Analysis.caseTTkSafedate.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafedate extends Token
{
    public TTkSafedate(String text)
    {
        setText(text);
    }

    public TTkSafedate(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The clone passes through the positional constructor, so setTokenEnd is applied again.
        return new TTkSafedate(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafedate(this);
    }
}

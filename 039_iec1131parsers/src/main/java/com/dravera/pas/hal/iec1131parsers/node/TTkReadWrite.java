/*
 * TTkReadWrite holds one token's text and, if built positionally, its line and position; apply
 * sends it to Analysis.caseTTkReadWrite.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkReadWrite extends Token
{
    public TTkReadWrite(String text)
    {
        setText(text);
    }

    public TTkReadWrite(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The copy is made through the positional constructor, which calls setTokenEnd again.
        return new TTkReadWrite(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkReadWrite(this);
    }
}

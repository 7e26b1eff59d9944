/*
 * Final token class TTkThen holds its text and, optionally, a line and pos. Its apply method
 * passes the token to caseTTkThen on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkThen extends Token
{
    public TTkThen(String text)
    {
        setText(text);
    }

    public TTkThen(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone calls the three-argument constructor, so the copy gets setTokenEnd as well as text,
     * line and pos.
     */
    @Override
    public Object clone()
    {
        return new TTkThen(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkThen(this);
    }
}

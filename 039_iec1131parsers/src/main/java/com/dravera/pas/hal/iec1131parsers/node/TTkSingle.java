/*
 * Final token class TTkSingle holds its text and, optionally, a line and pos. Its apply method
 * passes the token to caseTTkSingle on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSingle extends Token
{
    public TTkSingle(String text)
    {
        setText(text);
    }

    public TTkSingle(String text, int line, int pos)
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
        return new TTkSingle(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSingle(this);
    }
}

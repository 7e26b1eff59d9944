/*
 * Final token class TTkStartResource holds its text and, optionally, a line and pos. Its apply
 * method passes the token to caseTTkStartResource on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkStartResource extends Token
{
    public TTkStartResource(String text)
    {
        setText(text);
    }

    public TTkStartResource(String text, int line, int pos)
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
        return new TTkStartResource(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkStartResource(this);
    }
}

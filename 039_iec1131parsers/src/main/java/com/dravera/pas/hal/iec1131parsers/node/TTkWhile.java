/*
 * Final token class TTkWhile keeps its text and, if given, a line and pos. Its apply method hands
 * the token to caseTTkWhile on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWhile extends Token
{
    public TTkWhile(String text)
    {
        setText(text);
    }

    public TTkWhile(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkWhile(getText(), getLine(), getPos());
    }

    /**
     * The cast requires sw to be an Analysis; any other Switch throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWhile(this);
    }
}

/*
 * Final token class TTkStartType keeps its text and, if given, a line and pos. Its apply method
 * hands the token to caseTTkStartType on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkStartType extends Token
{
    public TTkStartType(String text)
    {
        setText(text);
    }

    public TTkStartType(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkStartType(getText(), getLine(), getPos());
    }

    /**
     * The cast requires sw to be an Analysis; any other Switch throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkStartType(this);
    }
}

/*
 * Final token class TTkUint keeps its text and, if given, a line and pos. Its apply method hands
 * the token to caseTTkUint on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkUint extends Token
{
    public TTkUint(String text)
    {
        setText(text);
    }

    public TTkUint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkUint(getText(), getLine(), getPos());
    }

    /**
     * The cast requires sw to be an Analysis; any other Switch throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkUint(this);
    }
}

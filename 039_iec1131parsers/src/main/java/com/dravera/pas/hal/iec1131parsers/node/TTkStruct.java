/*
 * Final token class TTkStruct keeps its text and, if given, a line and pos. Its apply method hands
 * the token to caseTTkStruct on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkStruct extends Token
{
    public TTkStruct(String text)
    {
        setText(text);
    }

    public TTkStruct(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkStruct(getText(), getLine(), getPos());
    }

    /**
     * sw must be an Analysis; any other Switch fails this cast with a ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkStruct(this);
    }
}

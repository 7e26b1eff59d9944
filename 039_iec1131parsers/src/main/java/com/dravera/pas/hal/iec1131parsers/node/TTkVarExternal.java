/*
 * Final token class TTkVarExternal keeps its text and, if given, a line and pos. Its apply method
 * hands the token to caseTTkVarExternal on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkVarExternal extends Token
{
    public TTkVarExternal(String text)
    {
        setText(text);
    }

    public TTkVarExternal(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkVarExternal(getText(), getLine(), getPos());
    }

    /**
     * The cast requires sw to be an Analysis; any other Switch throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkVarExternal(this);
    }
}

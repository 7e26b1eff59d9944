/*
 * Final token class TTkVarOutput keeps its text and, if given, a line and pos. Its apply method
 * hands the token to caseTTkVarOutput on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkVarOutput extends Token
{
    public TTkVarOutput(String text)
    {
        setText(text);
    }

    public TTkVarOutput(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkVarOutput(getText(), getLine(), getPos());
    }

    /**
     * sw must be an Analysis; any other Switch fails this cast with a ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkVarOutput(this);
    }
}

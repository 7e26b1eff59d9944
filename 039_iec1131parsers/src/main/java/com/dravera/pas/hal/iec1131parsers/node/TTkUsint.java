/*
 * Final token class TTkUsint keeps its text and, if given, a line and pos. Its apply method hands
 * the token to caseTTkUsint on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkUsint extends Token
{
    public TTkUsint(String text)
    {
        setText(text);
    }

    public TTkUsint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkUsint(getText(), getLine(), getPos());
    }

    /**
     * sw must be an Analysis; any other Switch fails this cast with a ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkUsint(this);
    }
}

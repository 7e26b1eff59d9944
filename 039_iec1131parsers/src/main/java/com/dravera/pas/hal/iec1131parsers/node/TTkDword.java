/*
 * Token node with variable text and an optional source position, dispatched to caseTTkDword.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDword extends Token
{
    /**
     * Without line and position this constructor never calls setTokenEnd.
     */
    public TTkDword(String text)
    {
        setText(text);
    }

    public TTkDword(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDword(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDword(this);
    }
}

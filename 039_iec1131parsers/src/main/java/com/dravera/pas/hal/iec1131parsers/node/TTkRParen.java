/*
 * Token TTkRParen keeps its text, with a line and position from the three-argument constructor,
 * and is visited through Analysis.caseTTkRParen.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRParen extends Token
{
    /**
     * Line, position and token end are not assigned by this constructor.
     */
    public TTkRParen(String text)
    {
        setText(text);
    }

    public TTkRParen(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRParen(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRParen(this);
    }
}

/*
 * Token node carrying caller-supplied text and a source position, dispatched by apply to the
 * Analysis visitor's caseTTkDate.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDate extends Token
{
    public TTkDate(String text)
    {
        setText(text);
    }

    public TTkDate(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy is a new node with the same text, line and position, built through the
     * three-argument constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkDate(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDate(this);
    }
}

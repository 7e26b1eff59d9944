/*
 * TTkRung tokens carry their text and, if positioned, a line and position, and visitors are sent
 * to Analysis.caseTTkRung.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRung extends Token
{
    public TTkRung(String text)
    {
        setText(text);
    }

    /**
     * The text goes to both setText and setTokenEnd.
     */
    public TTkRung(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRung(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRung(this);
    }
}

/*
 * TTkSafedateAndTime is a token holding its text and, when constructed with three arguments, a
 * line and position; visitors are routed to Analysis.caseTTkSafedateAndTime.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafedateAndTime extends Token
{
    public TTkSafedateAndTime(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd gets the same text just stored by setText.
     */
    public TTkSafedateAndTime(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafedateAndTime(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafedateAndTime(this);
    }
}

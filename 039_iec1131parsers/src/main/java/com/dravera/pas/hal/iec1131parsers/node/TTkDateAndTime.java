/*
 * Token node with caller-supplied text; apply double-dispatches to caseTTkDateAndTime, so the
 * Switch passed in must be an Analysis or the cast throws.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDateAndTime extends Token
{
    public TTkDateAndTime(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor records line and position and calls setTokenEnd; the one-argument form
     * sets the text alone.
     */
    public TTkDateAndTime(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDateAndTime(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDateAndTime(this);
    }
}

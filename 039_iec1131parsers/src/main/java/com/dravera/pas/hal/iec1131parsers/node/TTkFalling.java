/*
 * Token node holding caller-supplied text and an optional position; apply double-dispatches to
 * caseTTkFalling.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFalling extends Token
{
    public TTkFalling(String text)
    {
        setText(text);
    }

    public TTkFalling(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkFalling(getText(), getLine(), getPos());
    }

    /**
     * Any Switch other than an Analysis makes the cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFalling(this);
    }
}

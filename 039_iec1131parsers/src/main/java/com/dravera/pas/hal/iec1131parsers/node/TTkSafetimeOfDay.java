/*
 * TTkSafetimeOfDay stores a token's text and, if given, a line and position, and apply calls
 * Analysis.caseTTkSafetimeOfDay on it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafetimeOfDay extends Token
{
    public TTkSafetimeOfDay(String text)
    {
        setText(text);
    }

    public TTkSafetimeOfDay(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafetimeOfDay(getText(), getLine(), getPos());
    }

    /**
     * A Switch that is not an Analysis fails the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafetimeOfDay(this);
    }
}

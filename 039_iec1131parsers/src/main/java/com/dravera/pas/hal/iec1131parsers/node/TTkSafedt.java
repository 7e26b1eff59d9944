/*
 * TTkSafedt represents a token: its text, an optional line and position, and visitor dispatch to
 * Analysis.caseTTkSafedt.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafedt extends Token
{
    /**
     * Assigns the text only; line, position and token end are not set by this constructor.
     */
    public TTkSafedt(String text)
    {
        setText(text);
    }

    public TTkSafedt(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafedt(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafedt(this);
    }
}

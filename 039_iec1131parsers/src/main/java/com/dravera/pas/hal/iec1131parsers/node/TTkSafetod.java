/*
 * TTkSafetod is a token node keeping its text and an optional line and position, with visitor
 * dispatch to Analysis.caseTTkSafetod.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafetod extends Token
{
    /**
     * Sets the text only; line, position and token end are not assigned here.
     */
    public TTkSafetod(String text)
    {
        setText(text);
    }

    public TTkSafetod(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafetod(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafetod(this);
    }
}

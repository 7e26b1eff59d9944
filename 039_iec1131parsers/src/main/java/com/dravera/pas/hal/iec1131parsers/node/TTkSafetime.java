/*
 * TTkSafetime is a token holding its text with an optional line and position, and visitors are
 * dispatched to Analysis.caseTTkSafetime.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafetime extends Token
{
    public TTkSafetime(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd receives the same text as setText.
     */
    public TTkSafetime(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafetime(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafetime(this);
    }
}

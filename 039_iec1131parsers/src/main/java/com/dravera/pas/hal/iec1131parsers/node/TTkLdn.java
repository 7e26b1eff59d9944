/*
 * Token node for caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkLdn.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLdn extends Token
{
    public TTkLdn(String text)
    {
        setText(text);
    }

    public TTkLdn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkLdn(getText(), getLine(), getPos());
    }

    /**
     * Only an Analysis is accepted here; any other Switch throws ClassCastException at the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLdn(this);
    }
}

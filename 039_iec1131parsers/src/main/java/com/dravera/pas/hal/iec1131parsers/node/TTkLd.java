/*
 * Token node for caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkLd.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLd extends Token
{
    public TTkLd(String text)
    {
        setText(text);
    }

    public TTkLd(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy is built through the three-argument constructor, so setTokenEnd always runs for it.
     */
    @Override
    public Object clone()
    {
        return new TTkLd(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLd(this);
    }
}

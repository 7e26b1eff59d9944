/*
 * Token node holding caller-supplied text and an optional position, which dispatches itself to
 * caseTTkMod on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkMod extends Token
{
    public TTkMod(String text)
    {
        setText(text);
    }

    public TTkMod(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Every copy passes through the positioned constructor, so its token end is always set.
     */
    @Override
    public Object clone()
    {
        return new TTkMod(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkMod(this);
    }
}

/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkPlus.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPlus extends Token
{
    public TTkPlus(String text)
    {
        setText(text);
    }

    public TTkPlus(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Every copy is built through the positioned constructor, so its token end is always set.
     */
    @Override
    public Object clone()
    {
        return new TTkPlus(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPlus(this);
    }
}

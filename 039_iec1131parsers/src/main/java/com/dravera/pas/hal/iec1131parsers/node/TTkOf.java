/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkOf.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOf extends Token
{
    public TTkOf(String text)
    {
        setText(text);
    }

    public TTkOf(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy always passes through the positioned constructor, so setTokenEnd runs for it.
     */
    @Override
    public Object clone()
    {
        return new TTkOf(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOf(this);
    }
}

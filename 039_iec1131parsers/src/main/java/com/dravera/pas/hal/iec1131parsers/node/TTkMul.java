/*
 * Token node holding caller-supplied text and an optional position, which dispatches itself to
 * caseTTkMul on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkMul extends Token
{
    public TTkMul(String text)
    {
        setText(text);
    }

    public TTkMul(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkMul(getText(), getLine(), getPos());
    }

    /**
     * The cast to Analysis throws ClassCastException for any Switch of another type.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkMul(this);
    }
}

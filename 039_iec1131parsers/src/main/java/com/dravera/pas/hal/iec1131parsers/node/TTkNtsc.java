/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkNtsc.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNtsc extends Token
{
    public TTkNtsc(String text)
    {
        setText(text);
    }

    public TTkNtsc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkNtsc(getText(), getLine(), getPos());
    }

    /**
     * Any Switch that is not an Analysis throws ClassCastException at this cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNtsc(this);
    }
}

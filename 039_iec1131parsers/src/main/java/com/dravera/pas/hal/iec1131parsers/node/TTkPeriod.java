/*
 * Token node holding caller-given text with an optional source position, visited by an Analysis
 * through caseTTkPeriod.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPeriod extends Token
{
    public TTkPeriod(String text)
    {
        setText(text);
    }

    public TTkPeriod(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkPeriod(getText(), getLine(), getPos());
    }

    /**
     * The cast means that any Switch other than an Analysis throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPeriod(this);
    }
}

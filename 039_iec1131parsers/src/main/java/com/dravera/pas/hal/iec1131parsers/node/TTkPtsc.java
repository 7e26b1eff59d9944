/*
 * TTkPtsc is a token storing its text and, from the three-argument constructor, its line and
 * position; apply routes it to Analysis.caseTTkPtsc.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPtsc extends Token
{
    public TTkPtsc(String text)
    {
        setText(text);
    }

    public TTkPtsc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The clone is a new TTkPtsc with equal text, line and position.
        return new TTkPtsc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPtsc(this);
    }
}

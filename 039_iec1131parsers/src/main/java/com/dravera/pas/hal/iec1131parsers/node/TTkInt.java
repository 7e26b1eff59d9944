/*
 * Token node whose text and optional line and position come from the caller, visited through
 * caseTTkInt on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkInt extends Token
{
    public TTkInt(String text)
    {
        setText(text);
    }

    public TTkInt(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkInt(getText(), getLine(), getPos());
    }

    /**
     * The visitor is cast to Analysis, so a plain Switch that is not an Analysis throws
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkInt(this);
    }
}

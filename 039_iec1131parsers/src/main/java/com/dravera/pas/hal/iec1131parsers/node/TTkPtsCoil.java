/*
 * TTkPtsCoil holds a token's text and optional line and position, and double-dispatches visitors
 * into Analysis.caseTTkPtsCoil.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPtsCoil extends Token
{
    public TTkPtsCoil(String text)
    {
        setText(text);
    }

    public TTkPtsCoil(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkPtsCoil(getText(), getLine(), getPos());
    }

    /**
     * Passing a Switch that is not an Analysis throws ClassCastException before any case method
     * runs.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPtsCoil(this);
    }
}

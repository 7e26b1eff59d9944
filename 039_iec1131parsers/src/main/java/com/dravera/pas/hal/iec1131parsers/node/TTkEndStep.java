/*
 * Token node whose text comes from the caller; apply casts the Switch to Analysis and calls
 * caseTTkEndStep.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndStep extends Token
{
    public TTkEndStep(String text)
    {
        setText(text);
    }

    /**
     * This is the form clone uses; it records line and position before calling setTokenEnd.
     */
    public TTkEndStep(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndStep(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndStep(this);
    }
}

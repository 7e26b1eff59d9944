/*
 * Token node TTkPr stores its text, plus a line and position from the three-argument constructor,
 * and dispatches visitors to Analysis.caseTTkPr.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPr extends Token
{
    public TTkPr(String text)
    {
        setText(text);
    }

    public TTkPr(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The copy's token end is recomputed from the same text.
        return new TTkPr(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPr(this);
    }
}

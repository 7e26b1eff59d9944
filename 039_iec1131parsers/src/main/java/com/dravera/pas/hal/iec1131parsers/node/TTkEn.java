/*
 * Token node whose text and position come from the caller; clone and apply follow the shared
 * pattern, with caseTTkEn as the visit target.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEn extends Token
{
    /**
     * Sets only the text, without line, position or setTokenEnd.
     */
    public TTkEn(String text)
    {
        setText(text);
    }

    public TTkEn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEn(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEn(this);
    }
}

/*
 * Token TTkPriority always has its text, has a line and position only from the second constructor,
 * and routes visitors to Analysis.caseTTkPriority.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPriority extends Token
{
    /**
     * Sets the text alone; line, position and token end are not set here.
     */
    public TTkPriority(String text)
    {
        setText(text);
    }

    public TTkPriority(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkPriority(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPriority(this);
    }
}

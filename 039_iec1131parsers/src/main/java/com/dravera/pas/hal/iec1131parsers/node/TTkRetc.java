/*
 * Token TTkRetc stores its text and, through the three-argument constructor, a line and position;
 * apply hands it to Analysis.caseTTkRetc.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRetc extends Token
{
    public TTkRetc(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd is passed the same text as setText.
     */
    public TTkRetc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRetc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRetc(this);
    }
}

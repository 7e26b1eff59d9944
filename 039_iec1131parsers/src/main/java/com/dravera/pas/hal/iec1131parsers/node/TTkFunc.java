/*
 * Token node whose text is supplied by the caller; apply casts to Analysis and calls caseTTkFunc.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFunc extends Token
{
    public TTkFunc(String text)
    {
        setText(text);
    }

    public TTkFunc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy goes through the positional constructor, so setTokenEnd runs for it as well.
     */
    @Override
    public Object clone()
    {
        return new TTkFunc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFunc(this);
    }
}

/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkAnd, and clones keep its
 * text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkAnd extends Token
{
    public TTkAnd(String text)
    {
        setText(text);
    }

    public TTkAnd(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkAnd(getText(), getLine(), getPos());
    }

    /**
     * The cast to Analysis throws ClassCastException for any other kind of Switch.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkAnd(this);
    }
}

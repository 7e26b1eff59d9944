/*
 * Token node whose text is given by the caller; clone reproduces text, line and position, and
 * apply calls caseTTkDollar.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDollar extends Token
{
    /**
     * This constructor sets only the text; line and position are left untouched and setTokenEnd is
     * not called.
     */
    public TTkDollar(String text)
    {
        setText(text);
    }

    public TTkDollar(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDollar(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDollar(this);
    }
}

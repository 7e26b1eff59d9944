/*
 * Token node storing caller-given text with optional line and position, visited through caseTTkNot
 * on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNot extends Token
{
    public TTkNot(String text)
    {
        setText(text);
    }

    /**
     * The text is set first and then reused for setTokenEnd once line and pos are in place.
     */
    public TTkNot(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkNot(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNot(this);
    }
}

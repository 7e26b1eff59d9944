/*
 * Token node storing caller-given text and optional line and position, which passes itself to
 * caseTTkInteger of an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkInteger extends Token
{
    public TTkInteger(String text)
    {
        setText(text);
    }

    public TTkInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy is rebuilt from getText, getLine and getPos, and its token end is set again from
     * the text.
     */
    @Override
    public Object clone()
    {
        return new TTkInteger(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkInteger(this);
    }
}

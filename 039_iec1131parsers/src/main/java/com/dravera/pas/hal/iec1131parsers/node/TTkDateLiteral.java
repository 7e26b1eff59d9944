/*
 * Token node holding caller-supplied text and position; apply casts the Switch to Analysis and
 * calls caseTTkDateLiteral.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDateLiteral extends Token
{
    public TTkDateLiteral(String text)
    {
        setText(text);
    }

    /**
     * Line and position are stored before setTokenEnd is called with the same text.
     */
    public TTkDateLiteral(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDateLiteral(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDateLiteral(this);
    }
}

/*
 * Token node that holds caller-given text with an optional source line and position, dispatched to
 * an Analysis through caseTTkHexInteger.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkHexInteger extends Token
{
    public TTkHexInteger(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor fills in line, pos and the token end; the text-only constructor sets
     * none of them.
     */
    public TTkHexInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkHexInteger(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkHexInteger(this);
    }
}

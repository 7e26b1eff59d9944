/*
 * Token node holding caller-supplied text and an optional position, which dispatches itself to
 * caseTTkMinus on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkMinus extends Token
{
    public TTkMinus(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor sets line, pos and token end; the text-only constructor sets the text
     * alone.
     */
    public TTkMinus(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkMinus(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkMinus(this);
    }
}

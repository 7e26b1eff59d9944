/*
 * Token node holding caller-given text and an optional position, copied by clone and visited
 * through caseTTkOctalInteger on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOctalInteger extends Token
{
    public TTkOctalInteger(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor sets line, pos and token end; the text-only form stores the text
     * alone.
     */
    public TTkOctalInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkOctalInteger(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOctalInteger(this);
    }
}

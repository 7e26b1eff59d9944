/*
 * Token node holding caller-given text with an optional source position, visited by an Analysis
 * through caseTTkPersistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPersistent extends Token
{
    public TTkPersistent(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor sets line, pos and token end; the one-argument constructor sets the
     * text alone.
     */
    public TTkPersistent(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkPersistent(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPersistent(this);
    }
}

/*
 * Node for one token whose text the caller chooses; it copies itself through clone and is visited
 * through caseTTkHash on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkHash extends Token
{
    public TTkHash(String text)
    {
        setText(text);
    }

    public TTkHash(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Every copy is built through the positioned constructor, so setTokenEnd also runs for the
     * clone.
     */
    @Override
    public Object clone()
    {
        return new TTkHash(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkHash(this);
    }
}

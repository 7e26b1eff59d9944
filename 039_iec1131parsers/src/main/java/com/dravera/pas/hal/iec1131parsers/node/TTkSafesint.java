/*
 * TTkSafesint carries a token's text and, from the three-argument constructor, a line and
 * position; apply invokes Analysis.caseTTkSafesint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafesint extends Token
{
    public TTkSafesint(String text)
    {
        setText(text);
    }

    public TTkSafesint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The clone's token end is recomputed, since it goes through the positional constructor.
        return new TTkSafesint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafesint(this);
    }
}

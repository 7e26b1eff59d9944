/*
 * Leaf token TTkUlint carries its text with an optional line and pos. Its apply method routes it
 * to caseTTkUlint of an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkUlint extends Token
{
    public TTkUlint(String text)
    {
        setText(text);
    }

    /**
     * The text is reused for setTokenEnd, which is called after line and pos are set.
     */
    public TTkUlint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkUlint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkUlint(this);
    }
}

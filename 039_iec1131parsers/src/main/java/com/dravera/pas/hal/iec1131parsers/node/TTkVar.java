/*
 * Leaf token TTkVar carries its text and an optional line and pos. Its apply method routes it to
 * caseTTkVar of an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkVar extends Token
{
    public TTkVar(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd gets the same text passed to setText and runs after line and pos are set.
     */
    public TTkVar(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkVar(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkVar(this);
    }
}

/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkApostraphe, and clones
 * keep its text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkApostraphe extends Token
{
    public TTkApostraphe(String text)
    {
        setText(text);
    }

    public TTkApostraphe(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Copies go through the positioned constructor, so they also get a token end set from the
     * text.
     */
    @Override
    public Object clone()
    {
        return new TTkApostraphe(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkApostraphe(this);
    }
}

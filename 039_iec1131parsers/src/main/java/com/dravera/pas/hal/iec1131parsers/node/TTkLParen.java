/*
 * Token node holding text chosen by the caller, unlike the fixed-text tokens, with optional
 * position; an Analysis reaches it through caseTTkLParen.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLParen extends Token
{
    public TTkLParen(String text)
    {
        setText(text);
    }

    public TTkLParen(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy carries text, line and pos, and gets its token end recomputed by the positioned
     * constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkLParen(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLParen(this);
    }
}

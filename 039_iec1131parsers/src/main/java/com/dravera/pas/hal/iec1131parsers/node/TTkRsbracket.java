/*
 * TTkRsbracket is a token holding text with an optional line and position, and its apply method
 * invokes Analysis.caseTTkRsbracket.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRsbracket extends Token
{
    public TTkRsbracket(String text)
    {
        setText(text);
    }

    public TTkRsbracket(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The copy is rebuilt from text, line and position, with token end recomputed.
        return new TTkRsbracket(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRsbracket(this);
    }
}

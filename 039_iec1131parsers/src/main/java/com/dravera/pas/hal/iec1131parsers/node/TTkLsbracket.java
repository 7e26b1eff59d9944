/*
 * Token node storing caller-supplied text with an optional position, copied by clone and visited
 * through caseTTkLsbracket on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLsbracket extends Token
{
    public TTkLsbracket(String text)
    {
        setText(text);
    }

    /**
     * The text is stored first, and setTokenEnd then receives the same string after line and pos
     * are set.
     */
    public TTkLsbracket(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkLsbracket(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLsbracket(this);
    }
}

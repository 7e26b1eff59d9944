/*
 * Token node with variable text, created with or without a source position and visited through
 * caseTTkDint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDint extends Token
{
    public TTkDint(String text)
    {
        setText(text);
    }

    public TTkDint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a fresh TTkDint built from this node's text, line and position.
     */
    @Override
    public Object clone()
    {
        return new TTkDint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDint(this);
    }
}

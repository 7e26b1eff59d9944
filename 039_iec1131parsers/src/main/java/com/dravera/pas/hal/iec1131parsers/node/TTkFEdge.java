/*
 * Token node with variable text, cloned from text and position and dispatched to caseTTkFEdge.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFEdge extends Token
{
    public TTkFEdge(String text)
    {
        setText(text);
    }

    /**
     * Records line and position, then calls setTokenEnd with the text; clone uses this form.
     */
    public TTkFEdge(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkFEdge(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFEdge(this);
    }
}

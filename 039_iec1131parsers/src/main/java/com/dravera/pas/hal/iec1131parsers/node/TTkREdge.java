/*
 * TTkREdge stores a token's text plus, when given, its line and position, and dispatches visitors
 * to Analysis.caseTTkREdge.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkREdge extends Token
{
    public TTkREdge(String text)
    {
        setText(text);
    }

    /**
     * Used when a line and position are known; setTokenEnd gets the same text as setText.
     */
    public TTkREdge(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkREdge(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkREdge(this);
    }
}

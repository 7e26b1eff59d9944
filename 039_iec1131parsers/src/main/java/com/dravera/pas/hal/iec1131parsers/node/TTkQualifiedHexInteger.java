/*
 * Token TTkQualifiedHexInteger keeps its text and, if constructed with three arguments, a line and
 * position; apply calls Analysis.caseTTkQualifiedHexInteger on it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkQualifiedHexInteger extends Token
{
    public TTkQualifiedHexInteger(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd receives the same text that setText just stored.
     */
    public TTkQualifiedHexInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkQualifiedHexInteger(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedHexInteger(this);
    }
}

/*
 * TTkRealLiteral represents a token with its text and, from the three-argument constructor, a line
 * and position; visitors land in Analysis.caseTTkRealLiteral.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRealLiteral extends Token
{
    public TTkRealLiteral(String text)
    {
        setText(text);
    }

    public TTkRealLiteral(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRealLiteral(getText(), getLine(), getPos());
    }

    /**
     * A Switch other than an Analysis throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRealLiteral(this);
    }
}

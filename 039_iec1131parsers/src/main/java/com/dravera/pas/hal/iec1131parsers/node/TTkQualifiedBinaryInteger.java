/*
 * TTkQualifiedBinaryInteger is a token object holding its text, with a line and position when the
 * three-argument constructor builds it, and visitors reach it through
 * Analysis.caseTTkQualifiedBinaryInteger.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkQualifiedBinaryInteger extends Token
{
    public TTkQualifiedBinaryInteger(String text)
    {
        setText(text);
    }

    public TTkQualifiedBinaryInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkQualifiedBinaryInteger(getText(), getLine(), getPos());
    }

    /**
     * Throws ClassCastException for any Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedBinaryInteger(this);
    }
}

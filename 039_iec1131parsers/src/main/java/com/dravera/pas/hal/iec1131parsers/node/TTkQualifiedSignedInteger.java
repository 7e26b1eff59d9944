/*
 * TTkQualifiedSignedInteger is a token carrying its text and, from the positional constructor, a
 * line and position; applying a visitor calls Analysis.caseTTkQualifiedSignedInteger.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkQualifiedSignedInteger extends Token
{
    /**
     * Only the text is set; this constructor assigns no line, position or token end.
     */
    public TTkQualifiedSignedInteger(String text)
    {
        setText(text);
    }

    public TTkQualifiedSignedInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkQualifiedSignedInteger(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedSignedInteger(this);
    }
}

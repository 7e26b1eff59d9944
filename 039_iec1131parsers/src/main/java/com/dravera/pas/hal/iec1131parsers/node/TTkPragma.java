/*
 * A TTkPragma token carries its text and, from the three-argument constructor, a line and
 * position; apply hands it to Analysis.caseTTkPragma.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPragma extends Token
{
    public TTkPragma(String text)
    {
        setText(text);
    }

    public TTkPragma(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkPragma(getText(), getLine(), getPos());
    }

    /**
     * A Switch that is not an Analysis throws ClassCastException at this cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPragma(this);
    }
}

/*
 * TTkSafeuint is a token carrying its text and an optional line and position, and apply routes it
 * to Analysis.caseTTkSafeuint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafeuint extends Token
{
    public TTkSafeuint(String text)
    {
        setText(text);
    }

    public TTkSafeuint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafeuint(getText(), getLine(), getPos());
    }

    /**
     * Throws ClassCastException when given a Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafeuint(this);
    }
}

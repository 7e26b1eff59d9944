/*
 * TTkSafebyte stores a token's text with an optional line and position and dispatches visitors to
 * Analysis.caseTTkSafebyte.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafebyte extends Token
{
    public TTkSafebyte(String text)
    {
        setText(text);
    }

    public TTkSafebyte(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafebyte(getText(), getLine(), getPos());
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafebyte(this);
    }
}

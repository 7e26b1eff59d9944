/*
 * TTkSafeint is a token carrying its text with an optional line and position, and apply dispatches
 * to Analysis.caseTTkSafeint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafeint extends Token
{
    public TTkSafeint(String text)
    {
        setText(text);
    }

    /**
     * The same text goes to setText and then to setTokenEnd.
     */
    public TTkSafeint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafeint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafeint(this);
    }
}

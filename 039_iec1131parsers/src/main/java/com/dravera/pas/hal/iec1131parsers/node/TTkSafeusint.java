/*
 * Leaf token TTkSafeusint stores its text with an optional line and pos. When applied, it calls
 * caseTTkSafeusint on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafeusint extends Token
{
    /**
     * This text-only constructor makes no line, pos or setTokenEnd call.
     */
    public TTkSafeusint(String text)
    {
        setText(text);
    }

    public TTkSafeusint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafeusint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafeusint(this);
    }
}

/*
 * TTkSafelint stores a token's text and, through the three-argument constructor, a line and
 * position; visitors reach Analysis.caseTTkSafelint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafelint extends Token
{
    public TTkSafelint(String text)
    {
        setText(text);
    }

    public TTkSafelint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafelint(getText(), getLine(), getPos());
    }

    /**
     * Casting requires an Analysis; other Switch types throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafelint(this);
    }
}

/*
 * TTkSafeudint holds one token's text plus, from the three-argument constructor, a line and
 * position; visitors reach Analysis.caseTTkSafeudint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafeudint extends Token
{
    public TTkSafeudint(String text)
    {
        setText(text);
    }

    public TTkSafeudint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The copy gets equal text, line and position, with token end set again.
        return new TTkSafeudint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafeudint(this);
    }
}

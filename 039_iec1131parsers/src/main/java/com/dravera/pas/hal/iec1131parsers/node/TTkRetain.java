/*
 * TTkRetain holds a token's text plus an optional line and position, and applying a visitor calls
 * Analysis.caseTTkRetain.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRetain extends Token
{
    public TTkRetain(String text)
    {
        setText(text);
    }

    public TTkRetain(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // The clone's token end is set again from the copied text.
        return new TTkRetain(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRetain(this);
    }
}

/*
 * Token subclass that holds text supplied by the caller, plus an optional line and position, and
 * passes itself to an Analysis visitor through caseTTkGt.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGt extends Token
{
    public TTkGt(String text)
    {
        setText(text);
    }

    public TTkGt(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkGt(getText(), getLine(), getPos());
    }

    /**
     * The cast means that any Switch which is not an Analysis fails here with a
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkGt(this);
    }
}

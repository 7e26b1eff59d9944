/*
 * Token node for caller-given text plus optional line and position, passed to an Analysis visitor
 * through caseTTkLt.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLt extends Token
{
    public TTkLt(String text)
    {
        setText(text);
    }

    public TTkLt(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkLt(getText(), getLine(), getPos());
    }

    /**
     * The cast means only an Analysis can visit this node; other Switch types throw
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLt(this);
    }
}

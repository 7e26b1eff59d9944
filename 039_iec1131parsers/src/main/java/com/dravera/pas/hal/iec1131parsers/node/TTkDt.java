/*
 * Token node with caller-supplied text; clone copies text and position, and apply calls caseTTkDt.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDt extends Token
{
    public TTkDt(String text)
    {
        setText(text);
    }

    public TTkDt(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDt(getText(), getLine(), getPos());
    }

    /**
     * The cast requires the visitor to be an Analysis; any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDt(this);
    }
}

/*
 * Token node that stores whatever text it is given, optionally with line and position, and is
 * visited through caseTTkIf on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIf extends Token
{
    public TTkIf(String text)
    {
        setText(text);
    }

    public TTkIf(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy always uses the three-argument constructor, so it gets a token end even if the
     * source was built from text alone.
     */
    @Override
    public Object clone()
    {
        return new TTkIf(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkIf(this);
    }
}

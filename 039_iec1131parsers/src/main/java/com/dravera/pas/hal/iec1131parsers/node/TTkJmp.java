/*
 * Token node that keeps caller-given text and optional line and position, and dispatches to
 * caseTTkJmp on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkJmp extends Token
{
    public TTkJmp(String text)
    {
        setText(text);
    }

    public TTkJmp(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone always uses the positioned constructor, even when this instance was built from text
     * only.
     */
    @Override
    public Object clone()
    {
        return new TTkJmp(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkJmp(this);
    }
}

/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkOrn.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOrn extends Token
{
    public TTkOrn(String text)
    {
        setText(text);
    }

    public TTkOrn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone reads text, line and pos back and builds a new TTkOrn, which sets the token end again.
     */
    @Override
    public Object clone()
    {
        return new TTkOrn(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOrn(this);
    }
}

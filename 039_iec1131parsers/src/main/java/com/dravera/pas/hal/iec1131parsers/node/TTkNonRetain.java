/*
 * Token node holding caller-supplied text and an optional source position, cloned through its own
 * constructor and visited through caseTTkNonRetain.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNonRetain extends Token
{
    public TTkNonRetain(String text)
    {
        setText(text);
    }

    public TTkNonRetain(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkNonRetain(getText(), getLine(), getPos());
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNonRetain(this);
    }
}

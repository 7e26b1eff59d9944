/*
 * Token node with caller-supplied text; clone copies text and position, and apply calls
 * caseTTkFor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFor extends Token
{
    /**
     * Text only; line and position are not set by this form.
     */
    public TTkFor(String text)
    {
        setText(text);
    }

    public TTkFor(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkFor(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFor(this);
    }
}

/*
 * Token node with caller-supplied text; clone copies text and position, and apply routes it to the
 * Analysis case caseTTkDiv.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDiv extends Token
{
    public TTkDiv(String text)
    {
        setText(text);
    }

    public TTkDiv(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDiv(getText(), getLine(), getPos());
    }

    /**
     * A Switch that is not an Analysis makes the cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDiv(this);
    }
}

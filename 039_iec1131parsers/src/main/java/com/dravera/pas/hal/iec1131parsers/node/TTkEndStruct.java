/*
 * Token node with caller-supplied text, cloned from text and position and dispatched to
 * caseTTkEndStruct.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndStruct extends Token
{
    public TTkEndStruct(String text)
    {
        setText(text);
    }

    public TTkEndStruct(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndStruct(getText(), getLine(), getPos());
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndStruct(this);
    }
}

/*
 * TTkRepeat tokens keep their text and, when positioned, a line and position, and route visitors
 * to Analysis.caseTTkRepeat.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRepeat extends Token
{
    /**
     * Only the text is assigned; line, position and token end are not touched here.
     */
    public TTkRepeat(String text)
    {
        setText(text);
    }

    public TTkRepeat(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRepeat(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRepeat(this);
    }
}

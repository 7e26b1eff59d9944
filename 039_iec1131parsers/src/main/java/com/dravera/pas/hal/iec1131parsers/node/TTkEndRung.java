/*
 * Token node with variable text and an optional source position, visited through caseTTkEndRung.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndRung extends Token
{
    public TTkEndRung(String text)
    {
        setText(text);
    }

    public TTkEndRung(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Clone goes through the positional constructor, so setTokenEnd runs for the copy on the same
     * text.
     */
    @Override
    public Object clone()
    {
        return new TTkEndRung(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndRung(this);
    }
}

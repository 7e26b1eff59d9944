/*
 * Token node with variable text, visited through caseTTkEno on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEno extends Token
{
    public TTkEno(String text)
    {
        setText(text);
    }

    /**
     * Positional form: text, line, position, then setTokenEnd with the text; clone uses it.
     */
    public TTkEno(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEno(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEno(this);
    }
}

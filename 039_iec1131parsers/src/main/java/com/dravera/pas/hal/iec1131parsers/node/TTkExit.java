/*
 * Token node with variable text and an optional source position, visited through caseTTkExit.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkExit extends Token
{
    /**
     * Only the text is set; setTokenEnd is not called here.
     */
    public TTkExit(String text)
    {
        setText(text);
    }

    public TTkExit(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkExit(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkExit(this);
    }
}

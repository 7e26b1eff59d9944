/*
 * Token node storing caller-given text with optional line and position, visited through
 * caseTTkNCoil on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNCoil extends Token
{
    public TTkNCoil(String text)
    {
        setText(text);
    }

    /**
     * setTokenEnd is called with the same text after line and pos, so all three describe one
     * token.
     */
    public TTkNCoil(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkNCoil(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNCoil(this);
    }
}

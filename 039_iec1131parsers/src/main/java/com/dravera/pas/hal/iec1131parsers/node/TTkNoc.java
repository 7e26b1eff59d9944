/*
 * Token node storing caller-given text with optional line and position, visited through caseTTkNoc
 * on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNoc extends Token
{
    public TTkNoc(String text)
    {
        setText(text);
    }

    public TTkNoc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy always gets a token end, because clone calls the positioned constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkNoc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNoc(this);
    }
}

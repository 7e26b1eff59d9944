/*
 * Token node storing caller-given text with optional line and position, visited through caseTTkNcc
 * on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNcc extends Token
{
    public TTkNcc(String text)
    {
        setText(text);
    }

    public TTkNcc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone copies text, line and pos into a new TTkNcc through the three-argument constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkNcc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNcc(this);
    }
}

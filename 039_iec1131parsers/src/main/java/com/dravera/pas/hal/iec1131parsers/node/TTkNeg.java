/*
 * Token node storing caller-given text with optional line and position, visited through caseTTkNeg
 * on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNeg extends Token
{
    public TTkNeg(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor records position and token end; the text-only constructor does not.
     */
    public TTkNeg(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkNeg(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNeg(this);
    }
}

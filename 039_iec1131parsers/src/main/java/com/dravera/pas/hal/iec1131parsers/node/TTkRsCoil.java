/*
 * TTkRsCoil stores its token text and, through the second constructor, a line and position; apply
 * calls Analysis.caseTTkRsCoil.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRsCoil extends Token
{
    public TTkRsCoil(String text)
    {
        setText(text);
    }

    public TTkRsCoil(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRsCoil(getText(), getLine(), getPos());
    }

    /**
     * The cast makes a Switch that is not an Analysis throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRsCoil(this);
    }
}

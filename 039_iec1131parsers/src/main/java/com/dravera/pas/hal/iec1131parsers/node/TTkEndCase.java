/*
 * Token node with variable text and an optional position; clone copies both, and apply calls
 * caseTTkEndCase.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndCase extends Token
{
    public TTkEndCase(String text)
    {
        setText(text);
    }

    public TTkEndCase(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndCase(getText(), getLine(), getPos());
    }

    /**
     * A visitor that is not an Analysis causes a ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndCase(this);
    }
}

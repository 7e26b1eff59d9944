/*
 * Token node holding caller-supplied text and, optionally, its line and position; apply calls
 * caseTTkEndProgram.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndProgram extends Token
{
    public TTkEndProgram(String text)
    {
        setText(text);
    }

    public TTkEndProgram(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Rebuilds the node from getText, getLine and getPos through the positional constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkEndProgram(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndProgram(this);
    }
}

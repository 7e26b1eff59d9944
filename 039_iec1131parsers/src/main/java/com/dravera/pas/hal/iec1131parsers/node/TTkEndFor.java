/*
 * Token node with caller-supplied text and an optional source position, visited through
 * caseTTkEndFor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndFor extends Token
{
    public TTkEndFor(String text)
    {
        setText(text);
    }

    /**
     * The positional constructor, also used by clone, passes the text on to setTokenEnd after line
     * and position.
     */
    public TTkEndFor(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndFor(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndFor(this);
    }
}

/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkColon, and clones keep
 * its text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkColon extends Token
{
    public TTkColon(String text)
    {
        setText(text);
    }

    public TTkColon(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Copies go through the positioned constructor, so they also get a token end set from the
     * text.
     */
    @Override
    public Object clone()
    {
        return new TTkColon(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkColon(this);
    }
}

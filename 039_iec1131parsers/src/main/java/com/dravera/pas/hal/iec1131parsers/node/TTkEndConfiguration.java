/*
 * Token node holding caller-supplied text, dispatched by apply to caseTTkEndConfiguration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndConfiguration extends Token
{
    public TTkEndConfiguration(String text)
    {
        setText(text);
    }

    public TTkEndConfiguration(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a new TTkEndConfiguration from this node's text, line and position, so even a copy
     * of a one-argument node passes through setTokenEnd.
     */
    @Override
    public Object clone()
    {
        return new TTkEndConfiguration(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndConfiguration(this);
    }
}

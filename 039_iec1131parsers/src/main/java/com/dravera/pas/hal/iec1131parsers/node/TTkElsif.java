/*
 * Token node with variable text; apply casts the Switch to Analysis and calls caseTTkElsif.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkElsif extends Token
{
    public TTkElsif(String text)
    {
        setText(text);
    }

    public TTkElsif(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy is built through the positional constructor, so setTokenEnd runs again for it.
     */
    @Override
    public Object clone()
    {
        return new TTkElsif(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkElsif(this);
    }
}

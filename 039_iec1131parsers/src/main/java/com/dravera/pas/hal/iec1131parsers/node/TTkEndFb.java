/*
 * Token node with variable text; clone rebuilds from text and position, and apply calls
 * caseTTkEndFb.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndFb extends Token
{
    /**
     * Only the text is set here; setTokenEnd is not called.
     */
    public TTkEndFb(String text)
    {
        setText(text);
    }

    public TTkEndFb(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndFb(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndFb(this);
    }
}

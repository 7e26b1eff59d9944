/*
 * Token node with variable text, dispatched to caseTTkEndRepeat on an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndRepeat extends Token
{
    public TTkEndRepeat(String text)
    {
        setText(text);
    }

    /**
     * Sets text, line and position, then calls setTokenEnd with the text; clone relies on this.
     */
    public TTkEndRepeat(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndRepeat(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndRepeat(this);
    }
}

/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkCase, and clones keep its
 * text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkCase extends Token
{
    public TTkCase(String text)
    {
        setText(text);
    }

    public TTkCase(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkCase(getText(), getLine(), getPos());
    }

    /**
     * The cast to Analysis throws ClassCastException for any other kind of Switch.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkCase(this);
    }
}

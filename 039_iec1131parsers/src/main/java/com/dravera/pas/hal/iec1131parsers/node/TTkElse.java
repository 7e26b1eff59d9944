/*
 * Token node with caller-supplied text, cloned from text, line and position, and visited through
 * caseTTkElse.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkElse extends Token
{
    public TTkElse(String text)
    {
        setText(text);
    }

    public TTkElse(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkElse(getText(), getLine(), getPos());
    }

    /**
     * Double dispatch: the visitor's caseTTkElse receives this node, and a non-Analysis Switch
     * fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkElse(this);
    }
}

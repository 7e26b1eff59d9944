/*
 * Token node with caller-supplied text, cloned from text and position and visited through
 * caseTTkGe.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGe extends Token
{
    public TTkGe(String text)
    {
        setText(text);
    }

    public TTkGe(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkGe(getText(), getLine(), getPos());
    }

    /**
     * Double dispatch: the Analysis visitor's caseTTkGe receives this node, and other Switch types
     * throw on the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkGe(this);
    }
}

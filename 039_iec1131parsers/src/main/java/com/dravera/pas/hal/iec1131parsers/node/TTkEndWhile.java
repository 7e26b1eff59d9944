/*
 * Token node with caller-supplied text and an optional source position, dispatched to
 * caseTTkEndWhile.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndWhile extends Token
{
    public TTkEndWhile(String text)
    {
        setText(text);
    }

    public TTkEndWhile(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy is built through the three-argument constructor from getText, getLine and getPos.
     */
    @Override
    public Object clone()
    {
        return new TTkEndWhile(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndWhile(this);
    }
}

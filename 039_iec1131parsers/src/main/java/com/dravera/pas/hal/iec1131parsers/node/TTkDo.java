/*
 * Token node with caller-supplied text and an optional source position, visited through caseTTkDo
 * on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDo extends Token
{
    public TTkDo(String text)
    {
        setText(text);
    }

    /**
     * The three-argument form is the one clone uses; it also passes the text to setTokenEnd.
     */
    public TTkDo(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkDo(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDo(this);
    }
}

/*
 * Token node that keeps caller-given text and optional line and position, and dispatches to
 * caseTTkJmpc on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkJmpc extends Token
{
    public TTkJmpc(String text)
    {
        setText(text);
    }

    public TTkJmpc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkJmpc(getText(), getLine(), getPos());
    }

    /**
     * The cast to Analysis fails with ClassCastException for any other Switch implementation.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkJmpc(this);
    }
}

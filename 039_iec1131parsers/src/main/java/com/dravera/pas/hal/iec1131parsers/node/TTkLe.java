/*
 * Token node for caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkLe.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLe extends Token
{
    public TTkLe(String text)
    {
        setText(text);
    }

    /**
     * Only this constructor sets line, pos and token end; the text-only constructor leaves them
     * unset here.
     */
    public TTkLe(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkLe(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLe(this);
    }
}

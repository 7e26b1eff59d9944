/*
 * Token node storing caller-given text with optional line and position, visited through caseTTkNe
 * on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNe extends Token
{
    public TTkNe(String text)
    {
        setText(text);
    }

    public TTkNe(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkNe(getText(), getLine(), getPos());
    }

    /**
     * Only an Analysis visitor works here; other Switch implementations throw ClassCastException
     * at the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNe(this);
    }
}

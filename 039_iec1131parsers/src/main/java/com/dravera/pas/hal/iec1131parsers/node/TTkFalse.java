/*
 * Token node with variable text, visited through the Analysis case caseTTkFalse.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFalse extends Token
{
    public TTkFalse(String text)
    {
        setText(text);
    }

    public TTkFalse(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a new TTkFalse rebuilt from getText, getLine and getPos.
     */
    @Override
    public Object clone()
    {
        return new TTkFalse(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFalse(this);
    }
}

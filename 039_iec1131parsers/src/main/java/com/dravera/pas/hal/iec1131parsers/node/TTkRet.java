/*
 * TTkRet is a token with its text, an optional line and position, and visitor dispatch to
 * Analysis.caseTTkRet.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRet extends Token
{
    public TTkRet(String text)
    {
        setText(text);
    }

    public TTkRet(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRet(getText(), getLine(), getPos());
    }

    /**
     * Any Switch that is not an Analysis causes ClassCastException at this cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRet(this);
    }
}

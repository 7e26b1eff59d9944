/*
 * TTkSafebool is a token node keeping its text and, when built with three arguments, its line and
 * position; visitors reach Analysis.caseTTkSafebool.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafebool extends Token
{
    /**
     * Text only; no position data is set here.
     */
    public TTkSafebool(String text)
    {
        setText(text);
    }

    public TTkSafebool(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafebool(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafebool(this);
    }
}

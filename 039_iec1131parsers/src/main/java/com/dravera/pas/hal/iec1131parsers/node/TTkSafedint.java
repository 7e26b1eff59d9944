/*
 * TTkSafedint keeps one token's text plus an optional line and position, and apply calls
 * Analysis.caseTTkSafedint with it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafedint extends Token
{
    public TTkSafedint(String text)
    {
        setText(text);
    }

    public TTkSafedint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafedint(getText(), getLine(), getPos());
    }

    /**
     * ClassCastException is thrown here if the Switch is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafedint(this);
    }
}

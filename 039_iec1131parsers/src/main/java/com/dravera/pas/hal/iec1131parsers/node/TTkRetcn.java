/*
 * TTkRetcn carries one token's text with an optional line and position and is visited through
 * Analysis.caseTTkRetcn.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRetcn extends Token
{
    public TTkRetcn(String text)
    {
        setText(text);
    }

    public TTkRetcn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkRetcn(getText(), getLine(), getPos());
    }

    /**
     * ClassCastException results if the Switch is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRetcn(this);
    }
}

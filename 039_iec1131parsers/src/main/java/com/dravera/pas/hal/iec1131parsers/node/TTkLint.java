/*
 * Token node for caller-given text plus optional line and position, passed to an Analysis visitor
 * through caseTTkLint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLint extends Token
{
    public TTkLint(String text)
    {
        setText(text);
    }

    public TTkLint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkLint(getText(), getLine(), getPos());
    }

    /**
     * The cast requires an Analysis; any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLint(this);
    }
}

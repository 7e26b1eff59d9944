/*
 * Token node for caller-given text plus optional line and position, passed to an Analysis visitor
 * through caseTTkLword.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLword extends Token
{
    public TTkLword(String text)
    {
        setText(text);
    }

    public TTkLword(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone rebuilds from getText, getLine and getPos, and the constructor sets the token end
     * again.
     */
    @Override
    public Object clone()
    {
        return new TTkLword(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLword(this);
    }
}

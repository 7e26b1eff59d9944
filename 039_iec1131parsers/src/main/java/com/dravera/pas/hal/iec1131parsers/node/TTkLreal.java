/*
 * Token node for caller-given text plus optional line and position, passed to an Analysis visitor
 * through caseTTkLreal.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLreal extends Token
{
    public TTkLreal(String text)
    {
        setText(text);
    }

    public TTkLreal(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * A copy always gets setTokenEnd, because clone uses the positioned constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkLreal(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLreal(this);
    }
}

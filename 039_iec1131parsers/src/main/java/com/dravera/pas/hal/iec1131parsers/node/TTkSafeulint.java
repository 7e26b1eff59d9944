/*
 * Final token class TTkSafeulint holds its text and, optionally, a line and pos. Its apply method
 * passes the token to caseTTkSafeulint on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafeulint extends Token
{
    public TTkSafeulint(String text)
    {
        setText(text);
    }

    public TTkSafeulint(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy is built through the positioned constructor, so setTokenEnd runs again on it.
     */
    @Override
    public Object clone()
    {
        return new TTkSafeulint(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafeulint(this);
    }
}

/*
 * Final token class TTkStartConfiguration holds its text and, optionally, a line and pos. Its
 * apply method passes the token to caseTTkStartConfiguration on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkStartConfiguration extends Token
{
    public TTkStartConfiguration(String text)
    {
        setText(text);
    }

    public TTkStartConfiguration(String text, int line, int pos)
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
        return new TTkStartConfiguration(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkStartConfiguration(this);
    }
}

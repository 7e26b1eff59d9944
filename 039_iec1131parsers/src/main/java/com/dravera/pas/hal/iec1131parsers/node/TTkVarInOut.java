/*
 * Final token class TTkVarInOut holds its text and, optionally, a line and pos. Its apply method
 * passes the token to caseTTkVarInOut on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkVarInOut extends Token
{
    public TTkVarInOut(String text)
    {
        setText(text);
    }

    public TTkVarInOut(String text, int line, int pos)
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
        return new TTkVarInOut(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkVarInOut(this);
    }
}

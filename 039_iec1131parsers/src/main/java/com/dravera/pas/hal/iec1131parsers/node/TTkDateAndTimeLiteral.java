/*
 * Token node whose text is supplied by the caller; clone and apply follow the shared Token
 * pattern, visiting through caseTTkDateAndTimeLiteral.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDateAndTimeLiteral extends Token
{
    public TTkDateAndTimeLiteral(String text)
    {
        setText(text);
    }

    public TTkDateAndTimeLiteral(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Clone rebuilds the node from getText, getLine and getPos, so setTokenEnd runs again for the
     * copy.
     */
    @Override
    public Object clone()
    {
        return new TTkDateAndTimeLiteral(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDateAndTimeLiteral(this);
    }
}

/*
 * Token node with caller-supplied text, visited through the Analysis case caseTTkEndType.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndType extends Token
{
    public TTkEndType(String text)
    {
        setText(text);
    }

    /**
     * Records text, line and position and passes the text to setTokenEnd; clone builds its copies
     * this way.
     */
    public TTkEndType(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndType(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndType(this);
    }
}

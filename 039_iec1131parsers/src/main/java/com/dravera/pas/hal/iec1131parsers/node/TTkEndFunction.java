/*
 * Token node whose text is given by the caller; apply double-dispatches to the Analysis case
 * caseTTkEndFunction.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndFunction extends Token
{
    public TTkEndFunction(String text)
    {
        setText(text);
    }

    public TTkEndFunction(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy carries the same text, line and position, built through the three-argument
     * constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkEndFunction(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndFunction(this);
    }
}

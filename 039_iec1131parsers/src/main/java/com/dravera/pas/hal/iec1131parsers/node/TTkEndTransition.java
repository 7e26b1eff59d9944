/*
 * Token node holding variable text and an optional line and position; apply double-dispatches to
 * caseTTkEndTransition.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndTransition extends Token
{
    public TTkEndTransition(String text)
    {
        setText(text);
    }

    public TTkEndTransition(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a new node of the same class from this node's text, line and position.
     */
    @Override
    public Object clone()
    {
        return new TTkEndTransition(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndTransition(this);
    }
}

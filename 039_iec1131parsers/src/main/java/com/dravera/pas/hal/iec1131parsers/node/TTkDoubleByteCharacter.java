/*
 * Token node holding the matched text and, when given, its line and position; apply dispatches to
 * caseTTkDoubleByteCharacter.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDoubleByteCharacter extends Token
{
    public TTkDoubleByteCharacter(String text)
    {
        setText(text);
    }

    public TTkDoubleByteCharacter(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * Returns a new node of the same class, rebuilt from getText, getLine and getPos.
     */
    @Override
    public Object clone()
    {
        return new TTkDoubleByteCharacter(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDoubleByteCharacter(this);
    }
}

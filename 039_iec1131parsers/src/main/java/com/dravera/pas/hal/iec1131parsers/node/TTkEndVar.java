/*
 * Token node with variable text; clone copies text and position, and apply calls caseTTkEndVar.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndVar extends Token
{
    /**
     * Sets only the text, without line, position or setTokenEnd.
     */
    public TTkEndVar(String text)
    {
        setText(text);
    }

    public TTkEndVar(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndVar(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndVar(this);
    }
}

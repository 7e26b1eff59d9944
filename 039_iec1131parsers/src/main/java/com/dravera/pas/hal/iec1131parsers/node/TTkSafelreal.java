/*
 * TTkSafelreal is a token node with its text, an optional line and position, and dispatch to
 * Analysis.caseTTkSafelreal.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafelreal extends Token
{
    public TTkSafelreal(String text)
    {
        setText(text);
    }

    public TTkSafelreal(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Copies text, line and position into a new TTkSafelreal through the positional
        // constructor.
        return new TTkSafelreal(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafelreal(this);
    }
}

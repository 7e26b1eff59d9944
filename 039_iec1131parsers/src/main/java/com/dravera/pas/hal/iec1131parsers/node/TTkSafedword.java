/*
 * TTkSafedword tokens hold their text and, if positioned, a line and position, and visitors arrive
 * at Analysis.caseTTkSafedword.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafedword extends Token
{
    public TTkSafedword(String text)
    {
        setText(text);
    }

    public TTkSafedword(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Rebuilt from the getters, so the copy's token end is recomputed from its text.
        return new TTkSafedword(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafedword(this);
    }
}

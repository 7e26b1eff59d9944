/*
 * Token node with variable text, cloned from text and position and visited through caseTTkEndIf.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndIf extends Token
{
    public TTkEndIf(String text)
    {
        setText(text);
    }

    public TTkEndIf(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndIf(getText(), getLine(), getPos());
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndIf(this);
    }
}

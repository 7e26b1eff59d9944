/*
 * Leaf token TTkSingleByteCharacter stores its text and an optional line and pos. When applied, it
 * calls caseTTkSingleByteCharacter on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSingleByteCharacter extends Token
{
    /**
     * This constructor sets only the text and skips the position setters and setTokenEnd.
     */
    public TTkSingleByteCharacter(String text)
    {
        setText(text);
    }

    public TTkSingleByteCharacter(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSingleByteCharacter(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSingleByteCharacter(this);
    }
}

/*
 * Token pinned to the text "**": both constructors store it through super.setText, and clone
 * passes only line and pos, so the text never varies.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Token with the fixed text "**".
 */
@SuppressWarnings("nls")
public final class TTkPower extends Token
{
    public TTkPower()
    {
        super.setText("**");
    }

    /**
     * setTokenEnd uses the same two-character literal, so the token end always matches the text.
     */
    public TTkPower(int line, int pos)
    {
        super.setText("**");
        setLine(line);
        setPos(pos);
        setTokenEnd("**");
    }

    @Override
    public Object clone()
    {
        return new TTkPower(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPower(this);
    }

    /**
     * Throws RuntimeException on every call, which is why the constructors must use super.setText
     * instead.
     */
    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TTkPower text.");
    }
}

/*
 * Token pinned to the text "<": both constructors write it through super.setText, and clone
 * rebuilds from line and pos only, so the text is never passed in.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Token with the fixed text "<".
 */
@SuppressWarnings("nls")
public final class TTkLessThan extends Token
{
    public TTkLessThan()
    {
        super.setText("<");
    }

    /**
     * setTokenEnd receives the same literal, so the token end always matches the one-character
     * text.
     */
    public TTkLessThan(int line, int pos)
    {
        super.setText("<");
        setLine(line);
        setPos(pos);
        setTokenEnd("<");
    }

    @Override
    public Object clone()
    {
        return new TTkLessThan(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLessThan(this);
    }

    /**
     * Throws RuntimeException on every call, which is why the constructors must bypass it with
     * super.setText.
     */
    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TTkLessThan text.");
    }
}

/*
 * Token pinned to the text "<=": the constructors store it through super.setText, and clone passes
 * only line and pos, so a copy can never carry different text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Token with the fixed text "<=".
 */
@SuppressWarnings("nls")
public final class TTkLessThanEquals extends Token
{
    public TTkLessThanEquals()
    {
        super.setText("<=");
    }

    /**
     * The token end is set from the same two-character literal, so it always matches the stored
     * text.
     */
    public TTkLessThanEquals(int line, int pos)
    {
        super.setText("<=");
        setLine(line);
        setPos(pos);
        setTokenEnd("<=");
    }

    @Override
    public Object clone()
    {
        return new TTkLessThanEquals(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLessThanEquals(this);
    }

    /**
     * Every call throws RuntimeException, so any code that renames tokens through setText must
     * skip this type.
     */
    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TTkLessThanEquals text.");
    }
}

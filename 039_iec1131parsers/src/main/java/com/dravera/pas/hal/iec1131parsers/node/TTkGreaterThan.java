/*
 * Token whose text is always ">": both constructors set it through super.setText because the
 * overridden setText throws, and apply dispatches to caseTTkGreaterThan.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Token with the fixed text ">".
 */
@SuppressWarnings("nls")
public final class TTkGreaterThan extends Token
{
    public TTkGreaterThan()
    {
        super.setText(">");
    }

    public TTkGreaterThan(int line, int pos)
    {
        super.setText(">");
        setLine(line);
        setPos(pos);
        setTokenEnd(">");
    }

    /**
     * Clone needs only line and position; the fixed text makes the copy ">" as well.
     */
    @Override
    public Object clone()
    {
        return new TTkGreaterThan(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkGreaterThan(this);
    }

    /**
     * Every call throws RuntimeException, whatever the argument, so the text stays ">".
     */
    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TTkGreaterThan text.");
    }
}

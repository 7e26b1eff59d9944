/*
 * Token whose text is always "=": the constructors write it through super.setText because this
 * class's own setText throws, and apply calls caseTTkEquals.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Token with the fixed text "=".
 */
@SuppressWarnings("nls")
public final class TTkEquals extends Token
{
    public TTkEquals()
    {
        super.setText("=");
    }

    public TTkEquals(int line, int pos)
    {
        super.setText("=");
        setLine(line);
        setPos(pos);
        setTokenEnd("=");
    }

    /**
     * Clone passes only line and position; the text is fixed, so the copy is "=" too.
     */
    @Override
    public Object clone()
    {
        return new TTkEquals(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEquals(this);
    }

    /**
     * Rejects every text change with a RuntimeException, even one to "=".
     */
    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TTkEquals text.");
    }
}

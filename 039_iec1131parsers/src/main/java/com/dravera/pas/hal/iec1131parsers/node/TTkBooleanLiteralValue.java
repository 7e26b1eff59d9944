/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkBooleanLiteralValue, and
 * clones keep its text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkBooleanLiteralValue extends Token
{
    public TTkBooleanLiteralValue(String text)
    {
        setText(text);
    }

    public TTkBooleanLiteralValue(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkBooleanLiteralValue(getText(), getLine(), getPos());
    }

    /**
     * The cast to Analysis throws ClassCastException for any other kind of Switch.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkBooleanLiteralValue(this);
    }
}

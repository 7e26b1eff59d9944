/*
 * Token holding its text and span. The end line copies the start line, and the end column adds the
 * text length to the start column. apply forwards through an Analysis cast.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafefixed extends Token
{
    public TTkSafefixed(String text)
    {
        setText(text);
    }

    /**
     * A null text makes setTokenPosEnd throw NullPointerException at text.length().
     */
    public TTkSafefixed(String text, int line, int pos) {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    public void setTokenLineEnd(String text) {
        setLineEnd(getLine());
    }

    public void setTokenPosEnd(String text) {
        setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkSafefixed(
        getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafefixed(this);
    }
}

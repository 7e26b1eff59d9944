/*
 * Token class storing text and position. The full constructor computes lineEnd as the start line
 * and posEnd as pos plus the text length. apply calls the matching Analysis method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLfixed extends Token
{
    public TTkLfixed(String text)
    {
        setText(text);
    }

    public TTkLfixed(String text, int line, int pos) {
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
        // Worked case: a 6-character text at pos 0 gets posEnd 6, one past the last column.
        setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkLfixed(
        getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLfixed(this);
    }
}

/*
 * Token carrying text and a span. The end line equals the start line, and the end column is the
 * start column plus the text length. apply forwards to the Analysis case for this token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFixed extends Token
{
    public TTkFixed(String text)
    {
        setText(text);
    }

    public TTkFixed(String text, int line, int pos) {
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
        // Rebuilding from text, line and pos recomputes lineEnd and posEnd through the constructor
        // rather than copying them.
        return new TTkFixed(
        getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkFixed(this);
    }
}

/*
 * TTkQualifiedOctalInteger represents one token: its text, an optional line and position, and a
 * visitor hook that calls Analysis.caseTTkQualifiedOctalInteger.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkQualifiedOctalInteger extends Token
{
    public TTkQualifiedOctalInteger(String text)
    {
        setText(text);
    }

    public TTkQualifiedOctalInteger(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Built from getText, getLine and getPos, so the copy's token end is derived afresh from
        // the text.
        return new TTkQualifiedOctalInteger(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedOctalInteger(this);
    }
}

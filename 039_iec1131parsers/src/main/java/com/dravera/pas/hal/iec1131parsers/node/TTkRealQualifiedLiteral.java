/*
 * TTkRealQualifiedLiteral is a token storing its text and an optional line and position, with
 * apply calling Analysis.caseTTkRealQualifiedLiteral.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRealQualifiedLiteral extends Token
{
    public TTkRealQualifiedLiteral(String text)
    {
        setText(text);
    }

    public TTkRealQualifiedLiteral(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        // Text, line and position feed a new instance, so setTokenEnd runs again.
        return new TTkRealQualifiedLiteral(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRealQualifiedLiteral(this);
    }
}

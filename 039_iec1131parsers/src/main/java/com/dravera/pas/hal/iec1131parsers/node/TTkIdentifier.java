/*
 * Carries one token's text and, when known, its line and position, and routes itself to
 * caseTTkIdentifier of an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIdentifier extends Token
{
    public TTkIdentifier(String text)
    {
        setText(text);
    }

    public TTkIdentifier(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone reads text, line and pos back from Token and builds a new TTkIdentifier from them.
     */
    @Override
    public Object clone()
    {
        return new TTkIdentifier(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkIdentifier(this);
    }
}

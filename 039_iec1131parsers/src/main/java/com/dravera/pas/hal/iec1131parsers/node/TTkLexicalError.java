/*
 * Token node whose text the caller supplies, with optional line and position; it is cloned like
 * the other tokens and visited through caseTTkLexicalError.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkLexicalError extends Token
{
    public TTkLexicalError(String text)
    {
        setText(text);
    }

    public TTkLexicalError(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone copies text and position through the three-argument constructor, which also sets the
     * token end.
     */
    @Override
    public Object clone()
    {
        return new TTkLexicalError(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkLexicalError(this);
    }
}

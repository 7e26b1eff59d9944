/*
 * Token node with caller-supplied text and an optional source position, reached by an Analysis
 * visitor through caseTTkInterval.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkInterval extends Token
{
    public TTkInterval(String text)
    {
        setText(text);
    }

    /**
     * Only this form records where the token sits; the one-argument constructor sets text alone.
     */
    public TTkInterval(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkInterval(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkInterval(this);
    }
}

/*
 * Token node that keeps caller-given text and optional line and position, and dispatches to
 * caseTTkJmpcn on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkJmpcn extends Token
{
    public TTkJmpcn(String text)
    {
        setText(text);
    }

    /**
     * setText runs first, then line and pos, then setTokenEnd with the same text.
     */
    public TTkJmpcn(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkJmpcn(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkJmpcn(this);
    }
}

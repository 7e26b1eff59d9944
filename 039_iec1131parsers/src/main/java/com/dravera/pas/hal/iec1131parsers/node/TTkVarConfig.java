/*
 * Leaf token TTkVarConfig stores its text with an optional line and pos. When applied, it calls
 * caseTTkVarConfig on the visiting Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkVarConfig extends Token
{
    /**
     * This constructor sets only the text and skips the position setters and setTokenEnd.
     */
    public TTkVarConfig(String text)
    {
        setText(text);
    }

    public TTkVarConfig(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkVarConfig(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkVarConfig(this);
    }
}

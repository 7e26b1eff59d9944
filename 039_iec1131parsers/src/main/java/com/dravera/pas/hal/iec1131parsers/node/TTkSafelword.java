/*
 * TTkSafelword holds one token's text and, when built positionally, its line and position; apply
 * sends it to Analysis.caseTTkSafelword.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkSafelword extends Token
{
    /**
     * Only the text is assigned here; position and token end are not.
     */
    public TTkSafelword(String text)
    {
        setText(text);
    }

    public TTkSafelword(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkSafelword(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkSafelword(this);
    }
}

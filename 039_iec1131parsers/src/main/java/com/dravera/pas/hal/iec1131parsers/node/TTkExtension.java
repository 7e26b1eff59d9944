/*
 * Token node with caller-supplied text; apply casts the Switch to Analysis and calls
 * caseTTkExtension.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkExtension extends Token
{
    public TTkExtension(String text)
    {
        setText(text);
    }

    public TTkExtension(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * The copy gets this node's text, line and position through the three-argument constructor.
     */
    @Override
    public Object clone()
    {
        return new TTkExtension(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkExtension(this);
    }
}

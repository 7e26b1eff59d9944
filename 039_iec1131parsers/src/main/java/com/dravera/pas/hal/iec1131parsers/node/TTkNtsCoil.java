/*
 * Token node with caller-supplied text and optional line and position, dispatched to an Analysis
 * through caseTTkNtsCoil.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNtsCoil extends Token
{
    public TTkNtsCoil(String text)
    {
        setText(text);
    }

    public TTkNtsCoil(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone rebuilds through the three-argument constructor, so line, pos and token end are all
     * set on the copy.
     */
    @Override
    public Object clone()
    {
        return new TTkNtsCoil(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNtsCoil(this);
    }
}

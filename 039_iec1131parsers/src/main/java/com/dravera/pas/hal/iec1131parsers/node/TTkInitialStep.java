/*
 * Token node for caller-supplied text with an optional position, copied by clone and dispatched to
 * caseTTkInitialStep on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkInitialStep extends Token
{
    public TTkInitialStep(String text)
    {
        setText(text);
    }

    /**
     * Text is set before setTokenEnd is called with the same string, so the stored text and the
     * token end agree.
     */
    public TTkInitialStep(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkInitialStep(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkInitialStep(this);
    }
}

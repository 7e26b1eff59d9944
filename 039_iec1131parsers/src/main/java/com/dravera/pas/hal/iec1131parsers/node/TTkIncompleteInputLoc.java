/*
 * Token node carrying caller-given text and an optional line and position; apply hands it to
 * caseTTkIncompleteInputLoc on the visitor, which must be an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIncompleteInputLoc extends Token
{
    public TTkIncompleteInputLoc(String text)
    {
        setText(text);
    }

    public TTkIncompleteInputLoc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkIncompleteInputLoc(getText(), getLine(), getPos());
    }

    /**
     * Passing a Switch of any other type throws ClassCastException at this cast, before any case
     * method runs.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkIncompleteInputLoc(this);
    }
}

/*
 * Token node carrying caller-given text and an optional line and position; apply hands it to
 * caseTTkIncompleteOutputLoc on an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIncompleteOutputLoc extends Token
{
    public TTkIncompleteOutputLoc(String text)
    {
        setText(text);
    }

    public TTkIncompleteOutputLoc(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    /**
     * clone goes through the positioned constructor, so line, pos and token end are all set again
     * on the copy.
     */
    @Override
    public Object clone()
    {
        return new TTkIncompleteOutputLoc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkIncompleteOutputLoc(this);
    }
}

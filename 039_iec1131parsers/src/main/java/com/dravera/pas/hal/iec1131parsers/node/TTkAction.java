/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkAction, and clones keep
 * its text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkAction extends Token
{
    /**
     * Sets only the text; line, position and token end are left unset.
     */
    public TTkAction(String text)
    {
        setText(text);
    }

    public TTkAction(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkAction(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkAction(this);
    }
}

/*
 * Token kind with caller-supplied text; visitors reach it through caseTTkComment, and clones keep
 * its text, line and position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkComment extends Token
{
    /**
     * Sets only the text; line, position and token end are left unset.
     */
    public TTkComment(String text)
    {
        setText(text);
    }

    public TTkComment(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkComment(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkComment(this);
    }
}

/*
 * Token node with caller-supplied text, visited through caseTTkEndAction on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndAction extends Token
{
    public TTkEndAction(String text)
    {
        setText(text);
    }

    /**
     * Records text, line and position, then calls setTokenEnd with the text; clone uses this form.
     */
    public TTkEndAction(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndAction(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndAction(this);
    }
}

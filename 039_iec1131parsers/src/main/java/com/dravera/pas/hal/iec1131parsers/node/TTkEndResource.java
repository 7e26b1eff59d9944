/*
 * Token node with caller-supplied text; clone copies text, line and position, and apply calls
 * caseTTkEndResource.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEndResource extends Token
{
    /**
     * Text only; line, position and setTokenEnd are left unset by this form.
     */
    public TTkEndResource(String text)
    {
        setText(text);
    }

    public TTkEndResource(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
        setTokenEnd(text);
    }

    @Override
    public Object clone()
    {
        return new TTkEndResource(getText(), getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkEndResource(this);
    }
}

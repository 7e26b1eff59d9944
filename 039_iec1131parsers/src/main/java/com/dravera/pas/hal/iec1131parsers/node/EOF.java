/*
 * Token that marks the end of input and spans zero characters.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * End of input; its text is empty.
 */
@SuppressWarnings("nls")
public final class EOF extends Token
{
    public EOF()
    {
        setText("");
    }

    /**
     * Start and end are both the given line and column, so the token covers nothing.
     */
    public EOF(int line, int pos)
    {
        setText("");
        setLine(line);
        setPos(pos);
        setLineEnd(line);
        setPosEnd(pos);
    }

    /**
     * The copy needs only the start position, since the end always equals it.
     */
    @Override
    public Object clone()
    {
        return new EOF(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseEOF(this);
    }
}

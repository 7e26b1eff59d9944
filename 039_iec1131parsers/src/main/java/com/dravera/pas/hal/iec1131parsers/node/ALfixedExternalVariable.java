/*
 * An external variable node carrying only its inherited name identifier; the child hooks clear or
 * replace that name, throw for any other node, and apply dispatches to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALfixedExternalVariable extends PExternalVariable
{

    public ALfixedExternalVariable()
    {
        // Constructor
    }

    public ALfixedExternalVariable(
            @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new ALfixedExternalVariable(
                cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALfixedExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.name);
    }

    /**
     * Only the name slot can match, by identity, and it is cleared without touching the child's
     * parent link.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacement goes through setName, so a null newChild clears the name.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}

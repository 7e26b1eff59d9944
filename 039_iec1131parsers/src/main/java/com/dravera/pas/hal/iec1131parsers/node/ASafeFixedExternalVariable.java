/*
 * An external variable node whose only child is its inherited name identifier; the child hooks
 * clear or replace that name, throw for anything else, and apply dispatches to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASafeFixedExternalVariable extends PExternalVariable
{

    public ASafeFixedExternalVariable()
    {
        // Constructor
    }

    public ASafeFixedExternalVariable(
            @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new ASafeFixedExternalVariable(
                cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeFixedExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.name);
    }

    /**
     * Identity match on the name only; the slot is cleared and the child's parent link is left to
     * the caller.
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
     * Goes through setName, so a null replacement clears the name and a wrong type fails the cast.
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

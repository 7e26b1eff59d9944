/*
 * Represents an external variable given by a single inherited name token. removeChild and
 * replaceChild act on that one slot and throw for any other node; apply dispatches to the Analysis
 * case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFixedExternalVariable extends PExternalVariable
{

    public AFixedExternalVariable()
    {
        // Constructor
    }

    public AFixedExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AFixedExternalVariable(
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name);
    }

    /**
     * Matched by identity; the child's parent link is left to the caller.
     */
    @Override
    void removeChild(Node child)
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
     * setName re-parents newChild to this node; null clears the name.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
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

/*
 * External-variable declaration for a byte variable; its only content is a name identifier in an
 * inherited field, and clone, visit and child maintenance all work on that one slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AByteExternalVariable extends PExternalVariable
{

    public AByteExternalVariable()
    {
        // Constructor
    }

    public AByteExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AByteExternalVariable(
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name);
    }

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

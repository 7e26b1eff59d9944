/*
 * Marks a location prefix of the input kind that has no children and no text of its own. It exists
 * only as a type. clone makes a new empty instance, apply dispatches to caseAInputLocationPrefix,
 * and removeChild and replaceChild always throw because no node can be its child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AInputLocationPrefix extends PLocationPrefix
{

    public AInputLocationPrefix()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new AInputLocationPrefix();
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInputLocationPrefix(this);
    }

    @Override
    public String toString()
    {
        return "";
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        throw new RuntimeException("Not a child.");
    }
}

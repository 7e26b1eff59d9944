/*
 * POU alternatives, including section ends, share these accessors. At this level every one of them
 * returns null, so a caller must handle null from each.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class PPou extends TextNode
{

    /**
     * The name of the POU; null for the ends of sections.
     */
    public TTkIdentifier getName()
    {
        return null;
    }

    /**
     * The node declaring the type, for a program or function block (they are types); null for the
     * ends of sections.
     */
    public TextNode getNode()
    {
        return null;
    }

    /**
     * The declarations of a program or function block; null for the ends of sections.
     */
    public PSection getVarSection()
    {
        return null;
    }

    /**
     * The code of a program or function block; null for the ends of sections.
     */
    public PSection getCodeSection()
    {
        return null;
    }
}

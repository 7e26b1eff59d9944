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
}

package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class POutput extends TextNode
{
}

/*
 * Dispatch hook: implementers pass themselves to the Switch visitor's case for their kind.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * A tree element that hands itself to the matching case method of a visitor.
 */
public interface Switchable
{
    void apply(Switch sw);
}

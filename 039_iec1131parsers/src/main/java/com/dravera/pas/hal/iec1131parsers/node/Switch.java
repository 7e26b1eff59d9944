package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Marker for the visitors that nodes dispatch to in {@link Switchable#apply(Switch)}.
 */
public interface Switch
{
    // Empty body
}

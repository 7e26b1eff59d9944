/*
 * Any enum can serve as an error code, because every enum already has name().
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * Code of an error found in a text; the checks give their codes as enum constants.
 */
public interface ErrorCode
{
    String name();
}

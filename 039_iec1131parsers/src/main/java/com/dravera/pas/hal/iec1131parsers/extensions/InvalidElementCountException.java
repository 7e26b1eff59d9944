/*
 * This is a checked exception, so callers of getPrevOperation must catch or declare it.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * Thrown when a list holds another number of elements than the caller needs.
 */
public class InvalidElementCountException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidElementCountException(String message)
    {
        super(message);
    }
}

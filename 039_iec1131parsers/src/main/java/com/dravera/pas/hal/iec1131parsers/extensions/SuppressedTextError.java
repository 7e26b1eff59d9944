/*
 * Copies the code, parameters and position of another error and reports isSuppressed as true, so
 * it can stand in for that error without being shown.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * An error that was found but is not to be reported; it keeps the code, words and position of
 * the error it stands for.
 */
public class SuppressedTextError extends TextError
{
    public SuppressedTextError(TextError error)
    {
        super(error.getCode(), error.getParams(), error.getPosition());
    }

    @Override
    public boolean isSuppressed()
    {
        return true;
    }
}

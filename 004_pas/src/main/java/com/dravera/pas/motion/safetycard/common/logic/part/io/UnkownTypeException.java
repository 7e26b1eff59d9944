/*
 * Checked exception that carries only a message supplied by the caller.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

public class UnkownTypeException extends Exception
{

    public UnkownTypeException(String message)
    {
        super(message);
    }
}

/*
 * Checked exception that ILParser catches, logs and turns into a null result.
 */
package com.dravera.pas.hal.iec1131parsers.il.lexer;

/**
 * Carries only a message, with no token or position.
 */
public class LexerException extends Exception {
    public LexerException(String message) {
        super(message);
    }
}

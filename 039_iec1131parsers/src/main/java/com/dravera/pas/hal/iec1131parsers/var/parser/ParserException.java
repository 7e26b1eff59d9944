/*
 * Checked parse failure that carries the failing token next to the message; getToken returns that
 * token as it was given, possibly null.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Keeps the token where parsing failed so callers can report its position; the token may be null.
 */
public class ParserException extends Exception
{
    Token token;

    public ParserException(Token token, String message)
    {
        super(message);
        this.token = token;
    }

    public Token getToken()
    {
        return token;
    }
}

/*
 * Value holder for what a check found: an ErrorCode, the message words turned into strings at
 * construction, and a position that may be set later. Subclasses add placement by id or change
 * isSuppressed.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.List;
import java.util.stream.Collectors;

/**
 * An error found in a text: its code, the words that fill the code's message and where it is.
 */
public class TextError
{
    private final ErrorCode code;
    private final List<String> params;
    private TextPosition position;

    /**
     * The words are kept as the texts of the objects given (the checks give identifiers and
     * type names).
     */
    public TextError(ErrorCode code, List<?> params, TextPosition position)
    {
        this.code = code;
        // String.valueOf turns each object into its text at this point, so a null element becomes
        // "null" and later changes to the objects do not reach the error. A null list stays null.
        this.params = params == null ? null : params.stream().map(String::valueOf).collect(Collectors.toList());
        this.position = position;
    }

    public TextError(ErrorCode code, List<?> params)
    {
        this(code, params, null);
    }

    public TextError(ErrorCode code, TextPosition position)
    {
        this(code, null, position);
    }

    public ErrorCode getCode()
    {
        return this.code;
    }

    /**
     * The name of the code, as its enum constant is called.
     */
    public String getErrorCode()
    {
        // Null when the error was created without a code.
        return this.code == null ? null : this.code.name();
    }

    public List<String> getParams()
    {
        return this.params;
    }

    public TextPosition getPosition()
    {
        return this.position;
    }

    public void setPosition(TextPosition position)
    {
        this.position = position;
    }

    /**
     * A suppressed error is kept but not shown.
     */
    public boolean isSuppressed()
    {
        return false;
    }
}

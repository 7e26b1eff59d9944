/*
 * Error for graphical languages that adds an element id to the TextError data. The position may be
 * null when the id alone places the error.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.List;

/**
 * An error in a graphical language, placed by the id of the element it is about (and, inside an
 * element's text, by a position too).
 */
public class IdableTextError extends TextError
{
    private final String positionID;

    public IdableTextError(ErrorCode code, List<?> params, TextPosition position, String positionID)
    {
        super(code, params, position);
        this.positionID = positionID;
    }

    public IdableTextError(ErrorCode code, List<?> params, String positionID)
    {
        // Without a position, the id is the only thing that places the error.
        this(code, params, null, positionID);
    }

    public IdableTextError(ErrorCode code, String positionID)
    {
        this(code, null, null, positionID);
    }

    public String getPositionID()
    {
        return this.positionID;
    }
}

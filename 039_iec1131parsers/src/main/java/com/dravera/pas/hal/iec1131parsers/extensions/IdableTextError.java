package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.List;

/**
 * An error in a graphical language, placed by the id of the element it is about rather than by
 * a text position alone.
 */
public class IdableTextError extends TextError
{
    private final String positionID;

    public IdableTextError(ErrorCode code, List<String> params, String positionID)
    {
        super(code, params, null);
        this.positionID = positionID;
    }

    public String getPositionID()
    {
        return this.positionID;
    }
}

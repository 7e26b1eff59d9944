package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;

/**
 * Is used to translate HalError-messages in TextFormat to ResourceBundle message.
 * 
 * @see ResourceMessages
 */
public class VariableWatchErrorMessagesWrapper
{

    /**
     * Returns useful error message for a hal error, cause of a FeatureEvent.
     * 
     * @param halError
     * @param event
     * 
     * @return translated error message
     */
    public static String getErrorMessage(final DebugError halError, final IDebugFeatureLogicListener.FeatureEvent event)
    {
        // Only FEATURE_STARTED maps some error codes to resource messages; every other event, and
        // any other code, falls back to the raw error text.
        switch (event)
        {
            case FEATURE_STARTED:
                switch (halError.getCode())
                {
                    // On feature start an overflow and an out-of-range data size get their own
                    // messages; the second is reported as too many variables.
                    case RTS_OVERFLOW:
                        return ResourceMessages.MSG_Overflow;
                    case RTS_DATASIZE_OUT_OF_RANGE:
                        return ResourceMessages.MSG_TooManyVariables;
                    default:
                        return getHalErrorMessage(halError);
                }
            default:
                break;
        }
        return getHalErrorMessage(halError);
    }

    /**
     * @param halError
     * 
     * @return the halErrotMesssage and his code for presentation to user
     */
    public static String getHalErrorMessage(final DebugError halError)
    {
        // Formats the result as "message (code)". String.valueOf turns a null message into "null"
        // rather than throwing.
        return new StringBuilder(String.valueOf(halError.getMessage())).append(" (").append(halError.getCode()).append(")").toString();
    }
}

package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;

/**
 * This Class contains methods to retrieve the appropriate error message
 * for an error from the HAL.
 */
public class ForceControlErrorMessagesWrapper
{
	/**
	 * Returns the appropriate error message for the provided DebugError and ForceFeatureEvent.
	 * 
	 * @param halError The error from the HAL
	 * @param event The ForceFeatureEvent in which the error occurred
	 * 
	 * @return String The appropriate error message
	 */
	public static String getErrorMessage(DebugError halError, IVariableForceFeatureLogicListener.ForceFeatureEvent event)
	{
		switch (event)
		{
			case FORCE_STARTED:
				// Only the start event maps overflow and data-size codes to force-specific texts.
				// Every other code falls back to the raw HAL message.
				switch (halError.getCode())
				{
					case RTS_OVERFLOW:
						return ResourceMessages.MSG_Overflow;
					case RTS_DATASIZE_OUT_OF_RANGE:
						return ResourceMessages.MSG_ForceTooManyVariables;
					default:
						return getHalErrorMessage(halError);
				}
			case FORCE_STOPPED:
			case FORCE_UPDATED:
			// Stop and update events, and any future event, always use the raw HAL message.
			default:
				return getHalErrorMessage(halError);
		}
	}

	/**
	 * Returns the appropriate error message for the provided DebugError and ControlFeatureEvent.
	 * 
	 * @param halError The error from the HAL
	 * @param event The ControlFeatureEvent in which the error occurred
	 * 
	 * @return String The appropriate error message
	 */
	public static String getErrorMessage(DebugError halError, IVariableControlFeatureLogicListener.ControlFeatureEvent event)
	{
		switch (event)
		{
			case FEATURE_CONTROLLED:
				// The size error gets the control-specific text here, unlike
				// MSG_ForceTooManyVariables on the force path.
				switch (halError.getCode())
				{
					case RTS_OVERFLOW:
						return ResourceMessages.MSG_Overflow;
					case RTS_DATASIZE_OUT_OF_RANGE:
						return ResourceMessages.MSG_ControlTooManyVariables;
					default:
						return getHalErrorMessage(halError);
				}
			default:
				return getHalErrorMessage(halError);
		}
	}

	/**
	 * Returns the error message of the provided DebugError followed by its code
	 * 
	 * @param halError The error from the Hal
	 * 
	 * @return String The appropriate error message
	 */
	public static String getHalErrorMessage(DebugError halError)
	{
		// Produces the message followed by the code in brackets, for example "Timeout
		// (RTS_TIMEOUT)". halError must be non-null.
		return halError.getMessage() + " (" + halError.getCode() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}

package com.dravera.pas.motion.safetycard.common.logic.exception;

/**
 * This kind of exception is used for specific use cases concerning the
 * parameters of safety functions.
 */
public class InvalidSafeParameterException extends Exception
{

	/**
	 * Generated
	 */
	private static final long serialVersionUID = 2495142803628007433L;

	/**
	 * Only the failure kind is kept in the message text and is not stored as a field, so callers
	 * cannot query it afterwards.
	 */
	public enum PARAM_ERROR{
		PARAMETER_BY_THIS_NAME_NOT_FOUND,
		UNEXPECTED_PARAMETER_TYPE
	}
	
	public InvalidSafeParameterException(String msg, PARAM_ERROR type)
  {
    // The type is appended by its enum name, e.g. "... type: UNEXPECTED_PARAMETER_TYPE".
    super(msg + " type: " + type); //$NON-NLS-1$
  }
  
	
}

package com.dravera.pas.motion.safetycard.common.logic.exception;

/**
 * Exception is thrown when the created EObject does not contain the expected feature.
 *
 */
public class FeatureIDDoesNotExistException extends Exception
{

	/**
	 *  generated serialVersionUID
	 */
	private static final long serialVersionUID = 7402396152834705177L;
	
	/**
	 * Create a exception with a message that the expected feature was not found in the created object.
	 * @param emfFeatureID
	 * 		The feature id that does not exist.
	 * @param modelName
	 * 		The name of the model in which the feature id was looked up.
	 */
	public FeatureIDDoesNotExistException(int emfFeatureID, String modelName)
	{
		// The message carries both the numeric feature id and the model name, so the missing
		// feature can be traced in logs.
		super("Feature id " + emfFeatureID + " does not exist in model for " + modelName); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

package com.dravera.pas.motion.safetycard.common.logic.ddf;

/**
 * A single check on a proposed value. When it fails, getErrorMessage supplies the text shown to
 * the user.
 */
public interface IRule<T>
{
	boolean checkRule(T newValue);
	
	/**
	 * The {@code IRule} implementation is responsible to provide the error message that will
	 * be presented to the user in case a check fails
	 * @return The error message for the user
	 */
	String getErrorMessage();
}

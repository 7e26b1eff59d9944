package com.dravera.pas.motion.safetycard.common.logic.firmware;

import org.eclipse.emf.ecore.EObject;

/**
 * Description of a problem that occurred in case that a safety function was not
 * compatible during a firmware change of a safety card.
 *
 */
public class TargetFWChangeResultProblemItem
{
	private final String _problemMessage;
	/**
	 * A problem item can point at the card itself or at one of its functions.
	 */
	private final EObject _problemObject;
	private final String _gotoString;

	public TargetFWChangeResultProblemItem(String problemMessage, EObject problemObject, String gotoString)
	{
		_problemMessage = problemMessage;
		_problemObject = problemObject;
		// A null goto string is replaced by an empty string, so the getter never returns null.
		_gotoString = gotoString != null ? gotoString : ""; //$NON-NLS-1$
	}

	/**
	 * Gets the message to be displayed to the user as a string.
	 * 
	 * @return The user message.
	 */
	public String getProblemMessage()
	{
		return _problemMessage;
	}

	/**
	 * Gets the object that is related to the problem.
	 * 
	 * @return The problem object. May be used to navigate to the problem object
	 *         within the editor.
	 */
	public EObject getProblemObject()
	{
		return _problemObject;
	}

	/**
	 * Gets the goto string to be displayed to the user as a string.
	 * 
	 * @return The goto string.
	 */
	public String getGotoString()
	{
		return _gotoString;
	}
}

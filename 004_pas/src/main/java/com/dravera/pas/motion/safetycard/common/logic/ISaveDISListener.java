package com.dravera.pas.motion.safetycard.common.logic;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * This interface is used by the classes that need to be informed when the DIS was saved.
 * After the method {@link ISaveDISListener#onSafetyCardSaved(SafetyCardProject, SafetyCard)} is called, the implementers
 * may clean the resources that are needed only for one particular DIS.
 */
public interface ISaveDISListener
{
	/**
	 * This method is called after the DIS was saved.
	 * 
	 * @param safetyCardProject
	 * @param safetyCard
	 * @throws SafetyLoopException
	 */
	void onSafetyCardSaved(SafetyCardProject safetyCardProject, SafetyCard safetyCard) throws SafetyLoopException;

	/**
	 * This method informs that the safety card has been modified.
	 * 
	 *  @param safetyCardProject
	 *  @param safetyCard
	 */
	void onSafetyCardModified(SafetyCardProject safetyCardProject, SafetyCard safetyCard);

	/**
	 * This method is called when the safety card editor is cleaned up. Allows the
	 * implemented classes to perform the cleanup operations.
	 * 
	 * @param safetyCardProject
	 * @param safetyCard
	 */
	void onSafetyCardEditorCleaned(SafetyCardProject safetyCardProject, SafetyCard safetyCard);

}

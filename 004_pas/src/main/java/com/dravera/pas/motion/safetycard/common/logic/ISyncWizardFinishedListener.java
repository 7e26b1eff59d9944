package com.dravera.pas.motion.safetycard.common.logic;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Called when the sync wizard is finished.
 */
public interface ISyncWizardFinishedListener
{
	/**
	 * The two flags report whether the user accepted and whether the automatic value read flag
	 * changed.
	 */
	void onSyncWizardFinished(SafetyCard safetyCard, boolean isAcceptButtonPressed, boolean isAutomaticValueReadFlagChanged);
}

/*
 * Result page of the safety-card sync wizard. It supplies card-specific images for upload and
 * download success and failure. After the base finish it marks the local card's error stack for
 * refresh.
 */
package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadResultPage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SafetyCardUploadDownloadResultPage extends AUploadDownloadResultPage<SafetyCard>
{

	public SafetyCardUploadDownloadResultPage(AConfigSyncWizard<SafetyCard> wizard)
	{
		super(wizard);
		_uploadSuccessImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/UploadFromCardSuccess.png");
		_uploadFailureImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/UploadFromCardFailure.png");
		_downloadSuccessImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/DownloadToCardSuccess.png");
		_downloadFailureImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/DownloadToCardFailure.png");
	}

	@Override
	public boolean performFinish()
	{
		// The base result is kept and returned unchanged. The refresh flag is set whether or not
		// finishing succeeded, so the error stack is re-read after any attempt.
		boolean finish = super.performFinish();
		SafetyCard localDev = (SafetyCard) _syncWizard.getLocalDevice();
		localDev.getErrorStackContainer().setRequiresRefresh(true);
		return finish;
	}
	
}

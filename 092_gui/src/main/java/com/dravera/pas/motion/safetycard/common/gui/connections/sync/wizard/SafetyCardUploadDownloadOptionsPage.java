/*
 * Upload/download options page for the safety card. Its constructor installs a
 * SafetyCheckCanDownloadCallable as the download condition and sets the card-specific option
 * images.
 */
package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadOptionsPage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Upload/download options page of the sync wizard for the safety card.
 * Downloads are guarded by a safety check.
 */

public class SafetyCardUploadDownloadOptionsPage extends AUploadDownloadOptionsPage<SafetyCard>
{
	public SafetyCardUploadDownloadOptionsPage(	AConfigSyncWizard<SafetyCard> wizard)
	{
		super(wizard);
		// The callable keeps this page's shell as the parent for the safety information dialog it
		// may open.
		SafetyCheckCanDownloadCallable safetyCheckCallable = new SafetyCheckCanDownloadCallable(getShell());
		setDownloadConditionCheck(safetyCheckCallable);
		_uploadOptionsImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/UploadOptionSafetyCard.png");
		_downloadOptionsImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/DownloadOptionSafetyCard.png");
	}
}

/*
 * Device-sync page of the safety-card wizard. It stores the given card and sets the title area
 * message; all other behaviour comes from ASyncWithDevicePage.
 */
package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWithDevicePage;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SyncWithSafetyCardPage extends ASyncWithDevicePage<SafetyCard>
{
	SafetyCard _safetyCard;
	
	public SyncWithSafetyCardPage(SafetyCard safetyCard, AConfigSyncWizard<SafetyCard> wiz)
	{
		super(wiz);
		_safetyCard = safetyCard;
		setMessage(Messages.SafetyCard_sync_wizard_Titlearea_Message);
	}

}

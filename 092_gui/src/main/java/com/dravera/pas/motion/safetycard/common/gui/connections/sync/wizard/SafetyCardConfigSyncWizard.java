/*
 * Sets up the sync wizard for a safety card. The constructor binds the given card as the local
 * device and takes the wizard's sync flag from the card's editor data. addPages adds the pages in
 * this order: device sync, serial-number confirmation, password entry, upload/download options and
 * result. Pages added by the base class come after these. handleException shows safety loop
 * exceptions with their own message and passes every other exception to the base handler. The two
 * firmware getters read the online status of the upload or local device and return "" when there
 * is none.
 */
package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadOptionsPage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadResultPage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.pages.PasswordEntryPage;
import com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.pages.SerialNumberConfirmationPage;
import com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.pages.SyncWithSafetyCardPage;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SafetyCardConfigSyncWizard extends AConfigSyncWizard<SafetyCard>
{
	private SyncWithSafetyCardPage _syncWithSafetyCardPage;
	private PasswordEntryPage _passwordEntryPage;
	private SerialNumberConfirmationPage _serialNumberConfirmationPage;
	private AUploadDownloadOptionsPage<?> _uploadDownloadOptionsPage;
	private AUploadDownloadResultPage<?> _uploadDownloadResultPage;
	
	public SafetyCardConfigSyncWizard(SafetyCard safetyCard) 
	{
		// The card is dereferenced for its editor data before anything else, so it must be
		// non-null and carry editor data.
		super(false, safetyCard.getEditorData().getSyncFlag());
		setLocalDevice(safetyCard);
		setWindowTitle(Messages.SafetyCard_sync_wizard_Titlearea_Message);
		setDefaultPageImageDescriptor(GUIUtils.createImageDescriptor(
				"com.dravera.pas.motion.safetycard.common.gui", "images/SynchWizardTitle_Card.png"));
		// The JFace wizard shows Back and Next even when a page could finish, so the pages' own
		// canFlipToNextPage and canFinish decide navigation.
		setForcePreviousAndNextButtons(true);
	}
	
	/**
	 * Wizard page order follows the order of addPage calls, so serial confirmation always precedes
	 * password entry. Calling super.addPages last places any base pages after the result page.
	 */
	public void addPages()
	{
		_syncWithSafetyCardPage = new SyncWithSafetyCardPage((SafetyCard)getLocalDevice(), this);
		addPage(_syncWithSafetyCardPage);
		
		
		_serialNumberConfirmationPage = new SerialNumberConfirmationPage(this);
		addPage(_serialNumberConfirmationPage);
		_passwordEntryPage = new PasswordEntryPage(this);
		addPage(_passwordEntryPage);
		
		_uploadDownloadOptionsPage = new SafetyCardUploadDownloadOptionsPage(this);
		addPage(_uploadDownloadOptionsPage);
		
		_uploadDownloadResultPage = new SafetyCardUploadDownloadResultPage(this);
		addPage(_uploadDownloadResultPage);
		
		super.addPages();
	}
	
	/**
	 * If tryGetSafetyLoopException finds a safety loop exception, the error is shown with
	 * canContinue true and the user is informed with its message. Otherwise the two-argument
	 * overload receives the original exception with canContinue false.
	 */
	public void handleException(Exception e)
	{
		
		SafetyLoopException possibleSafetyLoopException = SafetyLoopExceptionHandler
				.tryGetSafetyLoopException(e);
		
		boolean canContinue = false;
		
		if (possibleSafetyLoopException != null)
		{
			// The found exception replaces e, so the message shown is the safety loop exception's
			// own message rather than the wrapper's.
			e = possibleSafetyLoopException;
			canContinue = true;
			showError(canContinue);
			SafetyLoopExceptionHandler.inform(e
					.getMessage(), false);
		}
		else
		{
			handleException(e, canContinue);
		}
	}
	
	public String getFirmwareVersionOfUploadDevice()
	{
		return getSafetyCardOnlineStatusFirmwareVersion((SafetyCard) _uploadDevice);
	}
	
	public String getFirmwareVersionOfLocalDeviceOnlineStatus()
	{
		return getSafetyCardOnlineStatusFirmwareVersion((SafetyCard) _localDevice);
	}
	
	/**
	 * Returns "" rather than null when the card is null or reports no firmware version. For
	 * example, with no upload device set, getFirmwareVersionOfUploadDevice yields "". The online
	 * status itself is not null-checked.
	 */
	private String getSafetyCardOnlineStatusFirmwareVersion(SafetyCard safetyCard)
	{
		String fw = null;
		
		if(safetyCard != null)
		{
			fw = safetyCard.getOnlineStatus().getFirmwareVersion();
		}
		
		return fw != null ? fw: "";
	}
}

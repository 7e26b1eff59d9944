/*
 * Offers the user an upload or a download inside the sync wizard, or starts one right away when
 * the wizard asks for an automatic transfer and the matching device status allows it. initPage
 * chooses between an automatic upload, an automatic download and showing the option composite. The
 * composite's buttons call back through the two inner listeners into performUpload and
 * performDownload. Those methods run the wizard's work in the dialog and open the results page
 * unless the wizard reports an error. Upload depends on the cached device status and download on
 * the local device status, and the wizard's sync flag can block either direction.
 */
package com.dravera.pas.motion.common.gui.connections.synch.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.composites.UploadDownloadOptionComposite;
import com.dravera.pas.motion.common.gui.connections.synch.CompareTask;
import com.dravera.pas.motion.common.gui.connections.synch.DownloadSynchRunnableWithProgress;
import com.dravera.pas.motion.common.gui.connections.synch.ReSynchRunnableWithProgress;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.SyncFlagType;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public abstract class AUploadDownloadOptionsPage<T extends EObject> extends ASyncWizardPage<T>
{
	/**
	 * Both listeners are created in the constructor, so they already exist when createControl
	 * hands them to the composite.
	 */
	private Listener _uploadListener;
	private Listener _downloadListener;
	/**
	 * This is an optional gate for the download button; while it is null, a download always runs.
	 */
	private Callable<Boolean> _checkShouldDownload;
	protected Image _uploadOptionsImage;
	protected Image _downloadOptionsImage;
	/**
	 * The composite is built in createControl, and initPage's manual branch uses it, so
	 * createControl has to run before that branch.
	 */
	private UploadDownloadOptionComposite _uploadDownloadOptionComposite;

	public AUploadDownloadOptionsPage(AConfigSyncWizard<T> wizard)
	{
		super("UploadDownloadOptionsPage", wizard);
		setMessage(Messages.Sync_Wizard_Upload_Download_Page_Titlearea_Message);
		_uploadListener = new UploadButtonListener();
		_downloadListener = new DownloadButtonListener();
	}


	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		_uploadDownloadOptionComposite = new UploadDownloadOptionComposite(getPageComposite(), _uploadListener, _downloadListener, _uploadOptionsImage, _downloadOptionsImage, false, false);
	}

	/**
	 * Upload counts as possible only when the compare task's cached device status is OK.
	 */
	private boolean checkUploadPossible()
	{
		if (_syncWizard.getCompareTask().getCachedDeviceStatus() == CompareTask.DeviceStatus.OK)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Download counts as possible only when the compare task's local device status is OK.
	 */
	private boolean checkDownloadloadPossible()
	{
		if (_syncWizard.getCompareTask().getLocalDeviceStatus() == CompareTask.DeviceStatus.OK)
		{
			return true;
		}
		return false;
	}

	@Override
	public void initPage()
	{
		boolean uploadPossible = checkUploadPossible();
		boolean downloadPossible = checkDownloadloadPossible();
		// An automatic upload wins over an automatic download when both apply. Otherwise the
		// buttons are enabled from status and flag: an upload status of OK with sync flag WRITE
		// still disables upload, and READ disables download the same way.
		if (_syncWizard.isAutoUploadNeeded() && uploadPossible)
		{
			performUpload(); 
		}
		else if (_syncWizard.isAutoDownload() && downloadPossible)
		{
			performDownload(); 
		}
		else
		{
			Message statusMessage = createStatusMessage(); 
			SyncFlagType syncFlag = _syncWizard.getSyncFlag(); 
			boolean uploadEnable = uploadPossible && !SyncFlagType.WRITE.equals(syncFlag);
			boolean downloadEnable = downloadPossible && !SyncFlagType.READ.equals(syncFlag);
			_uploadDownloadOptionComposite.setUploadDownloadEnabled(uploadEnable, downloadEnable, statusMessage);
			// The base initPage runs only on the manual branch; the automatic branches leave this
			// page through openResultsPage instead.
			super.initPage();
		}
	}

	/**
	 * Next and Finish both stay disabled, so this page is left only through the results page that
	 * a transfer opens.
	 */
	@SuppressWarnings("PMD.BooleanGetMethodName")
	@Override
	public boolean canFlipToNextPage()
	{
		return false;
	}

	@Override
	public boolean canFinish()
	{
		return false;
	}

	protected void performDownload()
	{
		// The cast means this page works only inside a ConfigSyncWizardDialog.
		ConfigSyncWizardDialog configSyncWizardDialog = (ConfigSyncWizardDialog) getContainer();
		DownloadSynchRunnableWithProgress<T> srwp = new DownloadSynchRunnableWithProgress<>(configSyncWizardDialog, _syncWizard.getLocalDevice());
		try
		{

			// The results page opens only if the wizard has no error after the run. An exception
			// thrown by the run is logged and shown as a download failure instead.
			configSyncWizardDialog.run(true, true, srwp);
			if (!_syncWizard.isInError())
			{
				_syncWizard.openResultsPage(false);
			}
		}
		catch (InvocationTargetException | InterruptedException e)
		{
			MotionLogger.logError(e);
			MotionMessageBox.showMessage(Messages.Message_Download_failed, SWT.ICON_ERROR);
		}

	}

	protected void performUpload()
	{
		try
		{
			// The upload task is finished first. A resync follows only when the wizard needs one
			// and no error has occurred yet. openResultsPage gets true here, where performDownload
			// passes false.
			_syncWizard.getUploadTask().finishTask();
			if (_syncWizard.isResyncNeed() && !_syncWizard.isInError())
			{
				ConfigSyncWizardDialog configSyncWizardDialog = (ConfigSyncWizardDialog) getContainer();
				ReSynchRunnableWithProgress<T> reSynchRunnableWithProgress = new ReSynchRunnableWithProgress<>(configSyncWizardDialog, _syncWizard.getLocalDevice());
				configSyncWizardDialog.run(true, true, reSynchRunnableWithProgress);
			}
			if (!_syncWizard.isInError()) _syncWizard.openResultsPage(true);
			
		}
		catch (Exception e)
		{
			MotionLogger.logError(e);
			MotionMessageBox.showMessage(Messages.SynchProgress_UploadFail_Label, SWT.ICON_ERROR);
		}
	}
	
	public void setDownloadConditionCheck(Callable<Boolean> check)
	{
		_checkShouldDownload = check;
	}

	/**
	 * With no check set, the result is true. A check that throws is logged and yields false, so a
	 * failing check blocks the download.
	 */
	private boolean shouldRunDownload()
	{
		boolean checkResult = false;
		if (_checkShouldDownload != null)
		{
			try
			{
				checkResult = _checkShouldDownload.call();
			}
			catch (Exception e)
			{
				MotionLogger.logError(e);
			}
		}
		else
		{
			checkResult = true;
		}
		return checkResult;
	}

	private Message createStatusMessage()
	{
		Message downloadDeviceMessage = null;
		Message uploadDevicemessage = null;
		// for syncFlag READ the donwload shall be always prohibited
		if (_syncWizard.getSyncFlag() == SyncFlagType.READ)
		{
			// Under READ a download message is always produced; its type is 2 when upload is
			// possible and 3 otherwise.
			int type = checkUploadPossible() ? 2 : 3;
			downloadDeviceMessage = new Message(Messages.SynchProgress_NoDownload_SyncFlag_Read, type);
		}
		else
		{
			// prohibit download in any case except when device status is OK
			CompareTask.DeviceStatus localDeviceStatus = _syncWizard.getCompareTask().getLocalDeviceStatus();
			switch (localDeviceStatus)
			{
				case OK:
					break;

				case TGT_FW_INCOMPAT:
					// The firmware version of the upload device is preferred, with the local
					// device's online-status version used when that is blank; an advice line is
					// appended below the formatted text.
					String fwVer = _syncWizard.getFirmwareVersionOfUploadDevice();
					if (fwVer.isBlank())
					{
						fwVer=_syncWizard.getFirmwareVersionOfLocalDeviceOnlineStatus();
					}
					String msg = ResourceStringFormatter.formatResource(Messages.SynchProgress_TargetDeviceFirmware_Incompatible, fwVer);
					msg += "\n";
					msg += Messages.SynchProgress_TargetDeviceFirmware_Incompatible_Advice;
					downloadDeviceMessage = new Message(msg, 3);
					break;
				case FW_ORD_UNSUP:
					downloadDeviceMessage = new Message(Messages.SynchProgress_FWUnsup_UpDownDisabled, 3);
					break;
				default:
					downloadDeviceMessage = new Message(Messages.SynchProgress_DownDisabled, 3);
					break;
			}
		}
		// for syncFlag WRITE the upload shall be always prohibited
		if (_syncWizard.getSyncFlag() == SyncFlagType.WRITE)
		{
			int type = checkDownloadloadPossible() ? 2 : 3;
			uploadDevicemessage = new Message(Messages.SynchProgress_NoUpload_SyncFlag_Write, type);
		}
		else
		{
			// prohibit upload in any case, except when device status is OK
			CompareTask.DeviceStatus cachedDeviceStatus = _syncWizard.getCompareTask().getCachedDeviceStatus(); 
			// EMPTY and FW_ORD_UNSUP get their own texts, and every other status that is not OK
			// falls to the invalid-status message.
			switch (cachedDeviceStatus)
			{
				case OK:
					break;
				case EMPTY:
					uploadDevicemessage = new Message(Messages.SynchProgress_UpDisabled, 3);
					break;
				case FW_ORD_UNSUP:
					uploadDevicemessage = new Message(Messages.SynchProgress_FWUnsup_UpDownDisabled, 3);
					break;
				default:
					uploadDevicemessage = new Message(Messages.SynchProgress_UpDisabled_Invalid, 3);
					break;					
			}
		}
		
		// final combination of possible messages for upload and/or down
		if ((downloadDeviceMessage == null) && (uploadDevicemessage == null))
		{
			// With no blocking message in either direction, the result is the "enabled" message
			// with type 1.
			return new Message (Messages.SynchProgress_UpDownEnabled, 1);
		}
		else if ((uploadDevicemessage != null) && (downloadDeviceMessage == null))
		{
			return uploadDevicemessage;
		}
		else if ((downloadDeviceMessage != null) && (uploadDevicemessage == null))
		{
			return downloadDeviceMessage;
		}
		else // both are != null -> check for type and message
		{
			// Identical type and text are reported once. For example, FW_ORD_UNSUP on both sides
			// yields a single firmware line with type 3.
			if ((downloadDeviceMessage.getMessageType() == uploadDevicemessage.getMessageType()) &&
				Objects.equals(downloadDeviceMessage.getMessage(), uploadDevicemessage.getMessage()))
			{
				// both contain the same information -> return only one
				return downloadDeviceMessage;
			}
			else
			{
				// combine and find biggest classification
				String msg = String.format("%s\n%s", downloadDeviceMessage.getMessage(), uploadDevicemessage.getMessage());
				// Otherwise the texts are joined, download first, and the larger type wins; types
				// 2 and 3 combine to 3.
				int type = Integer.max(downloadDeviceMessage.getMessageType(), uploadDevicemessage.getMessageType());
				return new Message(msg, type);
			}
		}
	}

	/**
	 * The upload button runs the upload with no extra check.
	 */
	private class UploadButtonListener implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			performUpload();
		}

	}

	/**
	 * The download button goes through shouldRunDownload first.
	 */
	private class DownloadButtonListener implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			if (shouldRunDownload())
			{
				performDownload();
			}

		}

	}


}

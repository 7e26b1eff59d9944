package com.dravera.pas.motion.common.gui.connections.synch.wizard;

import com.dravera.pas.motion.common.gui.connections.synch.CompareTask;
import com.dravera.pas.motion.common.gui.connections.synch.UploadSynchRunnableWithProgress;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWithDevicePage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWizardPage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadOptionsPage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadResultPage;
import com.dravera.pas.motion.common.gui.extwizard.APASmotionWizard;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.model.SyncFlagType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;

/**
 *
 * Super class for certain wizards which do comparison and upload of some
 * specific {@linkplain EObject}
 *
 */
abstract public class AConfigSyncWizard<T extends EObject> extends APASmotionWizard {

	/**
	 * To be set by concrete wizard implementation
	 */
	protected ASyncWithDevicePage<T> _syncWithMotionDevicePage;
	protected AUploadDownloadOptionsPage<T> _uploadDownloadOptionsPage;
	protected AUploadDownloadResultPage<T> _uploadDownloadResultPage;

	public static final String SYNCWITHDEVICEPAGENAME = "SyncWithDevicePage"; //$NON-NLS-1$
	public static final String PASSWORDENTRYPAGENAME = "PasswordEntryPage"; //$NON-NLS-1$
	public static final String SERIALNUMBERCONFIRMATIONPAGENAME = "SerialNumberConfirmationPage"; //$NON-NLS-1$
	public static final String UPLOADDOWNLOADOPTIONSPAGENAME = "UploadDownloadOptionsPage"; //$NON-NLS-1$
	public static final String UPLOADDOWNLOADRESULTSPAGENAME = "UploadDownloadResultsPage"; //$NON-NLS-1$

	/**
	 * Flag indicating whether a resync with the device is needed. Set when the
	 * wizard is created.
	 */
	protected boolean _resyncNeed = false;

	/**
	 * Flag indicating if there are any error encountered during wizard
	 * execution
	 */
	protected boolean _inError = false;

	/**
	 * Error Message to be populated in latter part. Default is set to empty;
	 * and later to correct message
	 */
	protected String _errorMessage = ""; //$NON-NLS-1$

	/**
	 * The cached online local device
	 */
	protected T _localDevice;

	/**
	 * The device read from online module
	 */
	protected T _uploadDevice;

	/**
	 * Requested connection setting
	 */
	protected final SyncFlagType _syncFlag;

	/**
	 * The compare task that will be created after compare operation.
	 */
	protected CompareTask<T> _compareTask;

	/**
	 * The upload task that will be created after upload operation.
	 */
	protected UploadSynchRunnableWithProgress<T> _uploadTask;

	/**
	 * Flag indicating whether an automatic upload is needed.
	 */
	protected boolean _autoUploadNeeded = false;

	/**
	 * Option if auto download is enabled in a multinode system
	 */
	protected boolean _autoDownload = false;

	/**
	 * The resync flag and sync flag are fixed here; the sync flag cannot change afterwards.
	 */
	public AConfigSyncWizard(boolean needResync, SyncFlagType syncFlag) {
		this._resyncNeed = needResync;
		this._syncFlag = syncFlag;
		setDefaultPageImageDescriptor(GUIUtils.createImageDescriptor("com.dravera.pas.motion.common.gui", //$NON-NLS-1$
				"images/SyncWizardTitleImage.png")); //$NON-NLS-1$
	}

	/**
	 * The result page is told whether it reports an upload before it is shown, so it can set
	 * itself up for that case.
	 */
	public void openResultsPage(boolean isUpload) {
		IWizardPage page = getPage(UPLOADDOWNLOADRESULTSPAGENAME);
		// If no page with that name is a result page, the flag is skipped but the page is still
		// shown.
		if (page instanceof AUploadDownloadResultPage<?>)
			((AUploadDownloadResultPage<?>) page).setIsUploadPage(isUpload);
		IWizardContainer container = getContainer();
		container.showPage(page);
	}

	/**
	 * Accessible by sub-classes to access requested sync flag
	 *
	 * @return SyncFlagType
	 */
	public SyncFlagType getSyncFlag() {
		return _syncFlag;
	}

	/**
	 * Returns the cached local device
	 *
	 * @return local device
	 */
	public T getLocalDevice() {
		return _localDevice;
	}

	public void setLocalDevice(T localDevice) {
		this._localDevice = localDevice;
	}

	public T getUploadDevice() {
		return _uploadDevice;
	}

	public void setUploadDevice(T cachedUpload) {
		this._uploadDevice = cachedUpload;
	}

	public CompareTask<T> getCompareTask() {
		return _compareTask;
	}

	public void setCompareTask(CompareTask<T> _compareTask) {
		this._compareTask = _compareTask;
	}

	public UploadSynchRunnableWithProgress<T> getUploadTask() {
		return _uploadTask;
	}

	public void setUploadTask(UploadSynchRunnableWithProgress<T> uploadTask) {
		this._uploadTask = uploadTask;
	}

	/**
	 * Each sync page is laid out again on selection, before the superclass handles the event.
	 */
	@Override
	public void pageChanged(PageChangedEvent event) {
		Object selectedPage = event.getSelectedPage();
		if (selectedPage instanceof ASyncWizardPage<?>) {
			ASyncWizardPage<?> page = (ASyncWizardPage<?>) selectedPage;
			page.initPage();
		}
		super.pageChanged(event);
	}

	/**
	 * Return true if there are any errors during execution of wizard
	 */
	public boolean isInError() {
		return _inError;
	}

	public void setInError(boolean inError) {
		this._inError = inError;
	}

	/**
	 * Get error message if any
	 */
	public String getErrorMessage() {
		return _errorMessage;
	}

	/**
	 * Set the error message description
	 */
	public void setErrorMessage(String errorMessage) {
		this._errorMessage = errorMessage;
	}

	/**
	 * Handles the Exception that might occur during wizard execution
	 */
	public void handleException(Exception e) {
		// Without a continue flag the error always stops the wizard.
		showError(e.getMessage(), false);
	}

	/**
	 * Handles the Exception that might occur during wizard execution
	 */
	protected void handleException(Exception e, boolean canContinue) {
		String message = e.getMessage();
		showError(message, canContinue);
	}

	/**
	 * Show the error posted by handle exception in the current page.
	 */
	public void showError(String message, boolean canContinue) {
		((ASyncWizardPage<?>) getContainer().getCurrentPage()).showError(message, canContinue);
	}

	/**
	 * Show the error in the current page with default message.
	 */
	public void showError(boolean canContinue) {
		((ASyncWizardPage<?>) getContainer().getCurrentPage()).showError(canContinue);
	}

	/**
	 * @return true, if one of the devices in the multi node session can be
	 *         uploaded automatically without showing the no sync needed page.
	 */
	public boolean isAutoUploadNeeded() {
		return _autoUploadNeeded;
	}

	/**
	 * Auto upload and auto download exclude each other: enabling one clears the other, while
	 * disabling one leaves the other as it is.
	 */
	public void setAutoUploadNeeded(boolean _shouldAuto) {
		this._autoUploadNeeded = _shouldAuto;
		if (this._autoUploadNeeded)
			_autoDownload = false;
	}

	public boolean isAutoDownload() {
		return _autoDownload;
	}

	/**
	 * Same rule as auto upload: turning this on clears the upload flag.
	 */
	public void setAutoDownload(boolean autoDownload) {
		this._autoDownload = autoDownload;
		if (this._autoDownload)
			_autoUploadNeeded = false;
	}

	public boolean isResyncNeed() {
		return _resyncNeed;
	}

	/**
	 * Returns the firmware version of upload device.
	 */
	public abstract String getFirmwareVersionOfUploadDevice();

	/**
	 * Returns the firmware version of local device currently online
	 */
	public abstract String getFirmwareVersionOfLocalDeviceOnlineStatus();
}

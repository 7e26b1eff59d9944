package com.dravera.pas.motion.common.gui.connections.synch.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.synch.CompareSynchRunnableWithProgress;
import com.dravera.pas.motion.common.gui.connections.synch.CompareTask;
import com.dravera.pas.motion.common.gui.connections.synch.UploadSynchRunnableWithProgress;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * Super class for wizard pages from which upload / download need to be
 * happening
 *
 */
abstract public class ASyncWithDevicePage<T extends EObject> extends ASyncWizardPage<T> {

	protected CompareSynchRunnableWithProgress<T> _compareSyncWP;

	protected CompareTask<T> _compareTask;
	
	protected T _cachedUpload = null;

	/**
	 * 
	 * Creates the page for the given wizard.
	 */
	public ASyncWithDevicePage(AConfigSyncWizard<T> wizard) {
		super(AConfigSyncWizard.SYNCWITHDEVICEPAGENAME, wizard);
	}

	/**
	 * Started asynchronously so the page switch paints before the blocking runs begin.
	 */
	@Override
	public void pageActivated() {
		// the progress bar display will be done asynchronously, so that
		// the "transition" to this page can be happening smoothly.
		GUIUtils.getDisplay().asyncExec(() -> setProgress());
	}

	/**
	 * Sets the progress bar for uploading and comparing
	 */
	public void setProgress() {
		// Upload first, then compare: the compare needs the device read by the upload and whether
		// the upload failed.
		try {
			ConfigSyncWizardDialog configSyncWizardDialog = (ConfigSyncWizardDialog) getContainer();
			UploadSynchRunnableWithProgress<T> srwp = new UploadSynchRunnableWithProgress<T>(configSyncWizardDialog,
					_syncWizard.getLocalDevice());
			// Forked and cancellable; returns only when the upload runnable is done.
			configSyncWizardDialog.run(true, true, srwp);

			//set the values in syncwizard
			_syncWizard.setUploadDevice(srwp.getCachedUpload());
			_syncWizard.setUploadTask(srwp);
			

			// The compare still runs after a failed upload; it receives that failure state.
			_compareSyncWP = new CompareSynchRunnableWithProgress<T>(configSyncWizardDialog, _syncWizard.getLocalDevice(),
					_syncWizard.getUploadDevice(), srwp.isInError());
			
			CompareSynchRunnableWithProgress<T> compareSyncWP = _compareSyncWP;

			configSyncWizardDialog.run(true, true, compareSyncWP);
			_compareTask = _compareSyncWP.getCompareTask();
			_syncWizard.setCompareTask(_compareTask);
			// Setting auto upload here also clears auto download in the wizard.
			_syncWizard.setAutoUploadNeeded(_compareSyncWP.shouldAutoUpload());
		} catch (Exception e) {
			MotionLogger.logError(e);
		}
		// Always reached, so the wizard can move on even after a failed run.
		setPageComplete(true);
	}

	/**
	 * Sets the flag enabling the next button
	 * 
	 * @param differenceInSync
	 */
	public void setDifferenceInSync(boolean differenceInSync) {
		_enableNext = differenceInSync;
	}

	/**
	 * Finishing is possible when there is no error and no difference to sync.
	 */
	@Override
	public boolean canFinish() {
		// Finish is offered only with no blocking error and nothing left to sync; next is offered
		// in the reverse case, so the two never show at once.
		if (isAbleToContinueOnError() && !_enableNext) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	@Override
	public boolean canFlipToNextPage() {
		if (isAbleToContinueOnError() && _enableNext) {
			return true;
		}
		return false;
	}

	/**
	 * Cancelling is not possible when there is no error and no difference to
	 * sync.
	 */
	@Override
	public boolean canCancel() {
		// Cancel is kept whenever there is an error or a difference still to sync.
		if (isAbleToContinueOnError() && !_enableNext) {
			return false;
		}
		return true;
	}
}

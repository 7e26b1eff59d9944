/*
 * Runs the comparison step of the sync wizard: a factory-made CompareTask gets the cached upload
 * as its input and is processed through the base class, and the outcome drives the dialog. On
 * failure the dialog shows an upload-failure message. Otherwise it shows a difference or
 * no-difference image, and the device editor may be saved automatically. When uploadError is set,
 * the task is created but never processed and no result is shown.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.composites.UploadDownloadFactoryRetriever;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Display;

public class CompareSynchRunnableWithProgress <T extends EObject> extends ASynchRunnableWithProgress<T> {

	private T _cachedUpload = null;
	private CompareTask<T> _compareTask;
	private IDeviceUploadDownloadFactory<T> _upDownFactory;
	private boolean _areDevicesEqual = false;
	private boolean _uploadError = false;

	public CompareSynchRunnableWithProgress(ConfigSyncWizardDialog configSyncWizardDialog, T syncableDevice, T cachedUpload, boolean uploadError) {
		super(configSyncWizardDialog, syncableDevice);
		_upDownFactory = UploadDownloadFactoryRetriever.getUploadDownloadFactory(syncableDevice);
		_cachedUpload = cachedUpload;
		_uploadError = uploadError;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(Messages.SynchProgress_Comparing_Label, 100);
		compare(monitor, _cachedUpload);
		if(!_uploadError)
		{
			// processSynchTask sets _inError before rethrowing, and compare catches that
			// exception, so this flag is how a failed comparison is detected here.
			if (_inError){
				_configSyncWizardDialog.showError(Messages.SynchProgress_UploadFail_Label, true);
			}
			else if (!_inError){
				// Holds whatever the task's wait reported; with the base ASynchTask wait and a
				// null callable that value is false, which displays as a difference.
				_areDevicesEqual = _taskSuccess;
				handleCompareResult(monitor, _areDevicesEqual);
			}
		}
	}

	private void compare(IProgressMonitor monitor, T comparationCandidate) {
		_compareTask = _upDownFactory.createCompareTask(monitor, _syncableDevice);
		_compareTask.setInput(comparationCandidate);
		try {
			if(!_uploadError)
			{
				processSynchTask(_compareTask);
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
			_configSyncWizardDialog.handleException(e);
		}
	}
	
	@Override
	protected String finishTask() throws Exception {
		// Reuses the cached upload as the input that is passed on to the current task's callable
		// before completing it.
		_currentTask.setInput(_cachedUpload);
		return _currentTask.finishTask(_configSyncWizardDialog.getProgressMonitor());
	}

	private void handleCompareResult(IProgressMonitor monitor, boolean isEqual) throws InterruptedException {
		// Evaluated before the cancellation check, so shouldAutoUpload runs even when the monitor
		// was cancelled.
		boolean shouldAutoUpload = shouldAutoUpload();
		if (!monitor.isCanceled()) {
			// Negated because the display method takes whether a difference exists; isEqual false
			// shows Difference.png.
			displayConfigurationSyncResult(!isEqual);
			if (shouldAutoUpload) {
				GUIUtils.getDisplay().syncExec(() -> GUIUtils.saveDeviceEditor(_syncableDevice));
			}
		}
	}

	protected void displayConfigurationSyncResult(final boolean differenceInSync){
		Display display = GUIUtils.getDisplay();
		display.syncExec(new Runnable(){
			@Override
			public void run() {
				_configSyncWizardDialog.getSyncWithDevicePage().setDifferenceInSync(differenceInSync);
				// Default image; it is replaced only when no difference was found, which also sets
				// the no-difference message.
				String syncResultImage = "images/Difference.png"; //$NON-NLS-1$
				if (!differenceInSync){				
					_configSyncWizardDialog.setMessage(Messages.SynchProgress_NoDifferences_Label);
					syncResultImage = "images/NoDifference.png"; //$NON-NLS-1$
				}
				_configSyncWizardDialog.displaySyncDeviceResultImage(syncResultImage);			
			}
		});
	}

	public boolean shouldAutoUpload(){
		return _compareTask.shouldAutoUpload(_syncableDevice);
	}
	
	public boolean getAreDevicesEqual() {
		return _areDevicesEqual;
	}
	
	public CompareTask<T> getCompareTask(){
		return _compareTask;
	}
}

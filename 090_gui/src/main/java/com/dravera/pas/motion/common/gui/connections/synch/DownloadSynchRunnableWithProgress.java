/*
 * Runs the download step of the sync wizard: cancel is turned off, a DownloadTask pushes the
 * configuration through the base class, and the task's completeCall result decides success. A
 * non-blank result string is shown as an error. Otherwise a success message is posted and, if the
 * callable asks for it, a ResyncTask follows.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Display;

public class DownloadSynchRunnableWithProgress <T extends EObject> extends ASynchRunnableWithProgress<T> {

    public DownloadSynchRunnableWithProgress(ConfigSyncWizardDialog configSyncWizardDialog, T syncableDevice) {
	super(configSyncWizardDialog, syncableDevice);
    }

    @Override
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	setCancleableAndRedraw();
	try {
	    // Uses the dialog's monitor rather than the monitor passed to run.
	    downloadConfig(_configSyncWizardDialog.getProgressMonitor());
	    String errorMessage = finishTask();
	    // Null, empty or whitespace-only results count as success; any other text is the error
	    // shown to the user.
	    if (errorMessage != null && !errorMessage.trim().isEmpty()) {
		_configSyncWizardDialog.getWizard().setInError(true);
		_configSyncWizardDialog.showError(errorMessage, true);
	    } else {
		Display.getDefault().asyncExec(() -> _configSyncWizardDialog.setMessage(Messages.SynchProgress_DownloadSuccess_Label));
		// For a DownloadTask, getCallable asks the factory for a callable again rather than
		// returning the one that ran.
		if (_currentTask.getCallable().shouldResync()) {
		    resyncDrive();
		}
	    }
	} catch (Exception e) {
	    // Any failure from download or completion marks both this runnable and the wizard as in
	    // error.
	    _inError = true;
	    MotionLogger.logError(e);
	    _configSyncWizardDialog.getWizard().setInError(_inError);
	    _configSyncWizardDialog.handleException(e);
	}
    }
    
    private void resyncDrive() {
	GUIUtils.getDisplay().syncExec(new Runnable() {
	    @Override
	    public void run() {
		_configSyncWizardDialog.setCancelable(false);
		_configSyncWizardDialog.getShell().layout();
	    }
	});

	ISynchTask<T> resynchTask = new ResyncTask<T>(_configSyncWizardDialog.getProgressMonitor(), _syncableDevice);
	try {
	    processSynchTask(resynchTask);
	} catch (Exception e1) {
	    // Resync failures are logged and shown here without setting the wizard's error flag.
	    MotionLogger.logError(e1);
	    _configSyncWizardDialog.handleException(e1);
	}
    }
    
    public void downloadConfig(IProgressMonitor monitor) throws Exception {
	_currentTask = new DownloadTask<T>(monitor, _syncableDevice);
	processSynchTask(_currentTask);

	if (!_taskSuccess) {
	    _configSyncWizardDialog.showError(Messages.SynchProgress_UploadFail_Label, true);
	}

    }
    
    @Override
    protected String finishTask() throws Exception {
	return _currentTask.finishTask(_configSyncWizardDialog.getProgressMonitor());
    }

}

/*
 * Runs the online change of one POU under a progress monitor in two steps through one
 * OnlineChangeController: first the build, then the download, which runs only when the build was
 * not cancelled and returned a result without error. The build reports its steps and checks for
 * cancelling through a callback that forwards to the monitor. Callers read getOnlineChangeResult
 * and isBuildCancelled after run has returned.
 */
package com.dravera.pas.iec1131.gui.onlinechange.action;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.onlinechange.OnlineChangeController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * The online change of a POU under a progress monitor: the online change build and, when it has
 * no error, the download of the changed code to the devices.
 */
public class OnlineChangeJob implements IRunnableWithProgress {

	private final Program _pou;
	private final boolean _fsOnlineChange;
	private OnlineChangeOperationResult _result;
	private boolean _buildCancelled;

	/**
	 * @param pou the changed POU
	 * @param fsOnlineChange whether the change includes the safety (FS) side
	 */
	public OnlineChangeJob(Program pou, boolean fsOnlineChange) {
		_pou = pou;
		_fsOnlineChange = fsOnlineChange;
	}

	@Override
	public void run(final IProgressMonitor monitor) {
		monitor.beginTask(ResourceMessages.ONLINE_PROGRESS_BUILD_TASK_NAME, IProgressMonitor.UNKNOWN);
		// The callback ties the build to this monitor: it never asks for a clean build, it reports
		// a cancel whenever the user cancels the monitor, and it shows each build step as a
		// sub-task.
		IBuildSystemCallback callback = new IBuildSystemCallback() {
			@Override
			public boolean isCleanBuild() {
				return false;
			}

			@Override
			public boolean isBuildCancelled() {
				return monitor.isCanceled();
			}

			@Override
			public void setCurrentBuildTaskName(String taskDescription) {
				monitor.subTask(taskDescription);
			}
		};
		OnlineChangeController controller = new OnlineChangeController();
		_result = controller.doOnlineChangeBuild(_pou, callback, _fsOnlineChange);
		// Read once, right after the build, so the caller can tell a cancelled build from a failed
		// one; a cancel during the download is not recorded here.
		_buildCancelled = monitor.isCanceled();
		if (!_buildCancelled && _result != null && _result.hasNoError()) {
			monitor.setTaskName(ResourceMessages.ONLINE_PROGRESS_SEND_TASK_NAME);
			// Replaces the build result, so the getter returns the download's result when one ran,
			// and otherwise the build's result, which may be null.
			_result = controller.doOnlineChangeDownload(_pou, _fsOnlineChange);
		}
		monitor.done();
	}

	public OnlineChangeOperationResult getOnlineChangeResult() {
		return _result;
	}

	public boolean isBuildCancelled() {
		return _buildCancelled;
	}
}

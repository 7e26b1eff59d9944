/*
 * Drives one synchronisation step from a wizard dialog. Subclasses call processSynchTask, which
 * shows the task's message and image on the UI thread and then blocks the calling thread while the
 * task runs on a private pool. Outcomes land in shared fields (_taskSuccess, _inError,
 * _currentTask) that subclasses and callers read afterwards.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWizardPage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public abstract class ASynchRunnableWithProgress<T extends EObject> implements IRunnableWithProgress {
	private static final int NUMBER_OF_RUNNABLES = Runtime.getRuntime().availableProcessors();
	private final ExecutorService _executor;
	
	protected final T _syncableDevice;
	protected final ConfigSyncWizardDialog _configSyncWizardDialog;
	protected volatile boolean _inError = false;
	protected boolean _taskSuccess = false;
	protected ASynchTask<T> _currentTask;

	public ASynchRunnableWithProgress(ConfigSyncWizardDialog configSyncWizardDialog, T syncableDevice){
		// Fixed pool sized to the processor count with an unbounded queue; on 8 cores, at most 8
		// tasks run at once and any further ones wait in the queue.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(NUMBER_OF_RUNNABLES, NUMBER_OF_RUNNABLES,
				60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		// Lets even core threads end after 60 s idle, so a pool that is not in use holds no
		// threads.
		executor.allowCoreThreadTimeOut(true);
		_executor= executor;
		_syncableDevice = syncableDevice;
		_configSyncWizardDialog = configSyncWizardDialog;
	}

	public boolean wasSuccessful(){
		// Reflects only whether the dialog's monitor was cancelled, not _taskSuccess or _inError.
		return !_configSyncWizardDialog.getProgressMonitor().isCanceled();
	}
	
	protected T processSynchTask(final ISynchTask<T> task) throws Exception {
		T taskOutput = null;
		Display.getDefault().syncExec(new Runnable(){
			@Override
			public void run() {
				_configSyncWizardDialog.setMessage(task.getMessage());
				// The dialog's current page must be an ASyncWizardPage, or this cast fails.
				ASyncWizardPage<T> currentPage = (ASyncWizardPage<T>) _configSyncWizardDialog.getCurrentPage();
				currentPage.updateSyncImage(task);
			}});
		
		try {
			// Overwrites the previous task's outcome, so _taskSuccess reflects only the latest
			// task.
			_taskSuccess = task.waitForTaskToComplete(_executor);
			taskOutput = task.getTaskResult();
		} catch (Exception e ){
			_inError = true;
			throw e;
		}
		return taskOutput;
	}
	
	protected abstract String finishTask() throws Exception;
	
	public ASynchTask<T> getCurrentTask(){
		return _currentTask;
	}
	
	public boolean isInError() {
		return _inError;
	}

	protected void setCancleableAndRedraw() {
	    	Display.getDefault().syncExec(() -> {
	    	    _configSyncWizardDialog.setCancelable(false);
	    	    _configSyncWizardDialog.getShell().layout();
	    	});
	}
}

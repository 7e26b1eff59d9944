/*
 * Runs the query for the devices' active online changes as a progress runnable. run opens an
 * indeterminate task, has GetActiveOnlineChangesController do the query on the calling thread, and
 * keeps the result for getActiveOnlineChangeResults.
 */
package com.dravera.pas.iec1131.gui.onlinechange;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.onlinechange.GetActiveOnlineChangesController;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Asks the devices of the active project for their active online changes, under a progress
 * monitor.
 */
public class ShowActiveOnlineChangesJob implements IRunnableWithProgress {

	private ActiveOnlineChangesResults _results;

	@Override
	public void run(IProgressMonitor monitor) {
		monitor.beginTask(ResourceMessages.ONLINE_PROGRESS_SHOW_ACTIVE_TASK_NAME, IProgressMonitor.UNKNOWN);
		_results = new GetActiveOnlineChangesController().showActiveOnlineChanges();
		monitor.done();
	}

	/**
	 * Null until run has stored the controller's result, so read it only after run has returned.
	 */
	public ActiveOnlineChangesResults getActiveOnlineChangeResults() {
		return _results;
	}
}

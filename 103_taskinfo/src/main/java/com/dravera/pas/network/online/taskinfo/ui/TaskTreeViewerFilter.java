package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class TaskTreeViewerFilter extends ViewerFilter {

	private TaskInfoVariWatchManagerProcess _vwProcess;

	public TaskTreeViewerFilter(TaskInfoVariWatchManagerProcess vwProcess) {
		_vwProcess = vwProcess;
	}

	/**
	 * Hides tasks whose status is still being contacted; all other statuses are shown.
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		TaskAndResourceWrapper taskAndResourceWrapper = (TaskAndResourceWrapper) element;
		String taskStatus = _vwProcess.getTaskStatus(taskAndResourceWrapper);
		// An empty status string means no value has been received yet; like the label provider,
		// treat it as blank and show the row.
		if ("".equals(taskStatus)) {
			return true;
		}
		int statusEnum = Integer.parseInt(taskStatus);
		if (statusEnum == OnlineTaskInfoLabelProvider.CONTACTING) {
			return false;
		}

		else {
			return true;
		}
	}
}

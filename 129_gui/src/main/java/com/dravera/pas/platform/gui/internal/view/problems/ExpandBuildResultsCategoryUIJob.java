package com.dravera.pas.platform.gui.internal.view.problems;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.progress.UIJob;

/**
 * {@link ExpandBuildResultsCategoryUIJob} is an UI job used to expand the Build Results category in the Platform Problems View.
 * 
 */
public class ExpandBuildResultsCategoryUIJob extends UIJob implements IJobChangeListener {

	private PlatformProblemView _problemView;
	private TreeViewer _viewer;
	
	/**
	 * Constructor
	 * 
	 * @param problemView The Platform Problems View.
	 * @param viewer The Build Results tree.
	 * @param name The title of the job.
	 */
	public ExpandBuildResultsCategoryUIJob(PlatformProblemView problemView, TreeViewer viewer, String name) {
		super(name);		
		_problemView = problemView;
		_viewer = viewer;
	}
	
	@Override
	public void aboutToRun(IJobChangeEvent event) {
		// Do Nothing.		
	}

	@Override
	public void awake(IJobChangeEvent event) {
		// Do Nothing.		
	}

	@Override
	public void done(IJobChangeEvent event) {
		// With an empty tree the listener stays registered, and the next finished update tries
		// again.
		TreeItem items[] = _viewer.getTree().getItems();		
		
		if (items.length == 0)
			return;
		
		// The first top-level item is taken to be the Build Results category.
		Object buildResultsCategory = items[0].getData();	
		_viewer.setExpandedState(buildResultsCategory, true);
		_viewer.refresh(buildResultsCategory);
		
		// The listener is removed only after an expansion, so the category is expanded once and
		// not on every later update.
		_problemView.removeUpdateFinishListener(this);		
	}

	@Override
	public void running(IJobChangeEvent event) {
		// Do Nothing.		
	}

	@Override
	public void scheduled(IJobChangeEvent event) {
		// Do Nothing.		
	}

	@Override
	public void sleeping(IJobChangeEvent event) {
		// Do Nothing.		
	}

	@Override
	public IStatus runInUIThread(IProgressMonitor monitor) {
		// Adds this listener to the Platform Problems View.
		_problemView.addUpdateFinishListener(this);	
		// Running the job only registers this listener. The expansion happens later in done, when
		// the view reports that its update has finished.
		return Status.OK_STATUS;
	}
}

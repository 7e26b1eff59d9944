/*
 * Shows workspace problem markers in a two-column tree (description and location) and keeps it
 * current. A background system job polls every 750 ms and, while the view is visible, calls
 * refresh, which asks MarkerFinder for markers on the UI thread and hands the list to setInput.
 * setInput replaces the viewer input only when the list differs from the last one or the refresh
 * is forced. The filter and group menus call applyProjectFilter and applyProjectGroup, which force
 * a refresh when the choice changes. Viewer selections are republished through a private selection
 * provider that also drives the context-menu "go to marker" action.
 */
package com.dravera.pas.motion.common.gui.problemview;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.problemview.menu.GotoMarkerAction;
import com.dravera.pas.motion.common.gui.problemview.menu.ProblemViewFilterMenuContributor;
import com.dravera.pas.motion.common.gui.problemview.menu.ProblemViewGroupMenuContributor;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.markers.MarkerFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.ViewPart;

/**
 * Problems view
 */
@SuppressWarnings("restriction")
public class ProblemsView extends ViewPart {

	/**
	 * Problems view Id
	 */
	public static final String ID = "com.dravera.pas.motion.common.gui.problemsView"; //$NON-NLS-1$

	public static final String FILTER_COMMAND_ID = "com.dravera.pas.platform.problem.view.menu.filter.command"; //$NON-NLS-1$

	public static final String FILTERHANDLER_ID = "com.dravera.pas.platform.problem.view.menu.filter.command.parameter"; //$NON-NLS-1$

	public static final String FILTER_MENU_ID = "com.dravera.pas.platform.views.problems.filter.menu"; //$NON-NLS-1$

	public static final String GROUP_COMMAND_ID = "com.dravera.pas.platform.problem.view.menu.group.command"; //$NON-NLS-1$

	public static final String GROUPHANDLER_ID = "com.dravera.pas.platform.problem.view.menu.group.command.parameter"; //$NON-NLS-1$

	public static final String GROUP_MENU_ID = "com.dravera.pas.platform.views.problems.group.menu"; //$NON-NLS-1$

	/** Type of Filter */
	private String currentFilter = ProblemViewFilterMenuContributor.LABEL_FILTER_ALL;

	/** Type of Group */
	protected String currentGroup = ProblemViewGroupMenuContributor.LABEL_GROUP_NONE;

	/**
	 * Last marker list given to the viewer, compared by List.equals in setInput so an unchanged
	 * poll result does not reset the tree.
	 */
	private List<IMarker> currentValues = new LinkedList<IMarker>();

	/** Viewer */
	private TreeViewer _viewer;

	/** Job to update viewer */
	private Job updateJob = new UpdateMarkersJob();

	/** Set once the view is disposed so the update job stops rescheduling itself */
	private volatile boolean disposed = false;

	/** The action to navigate to a marker */
	private GotoMarkerAction _action;

  @Override
  public void dispose ()
  {
    // Marking the view disposed and cancelling before super.dispose stops the self-rescheduling
    // job from polling a disposed view.
    disposed = true;
    updateJob.cancel ();
    super.dispose ();
  }

	/**
	 * Polling job; createPartControl schedules it once and each run reschedules itself until
	 * dispose sets the disposed flag.
	 */
	class UpdateMarkersJob extends Job {

		public UpdateMarkersJob() {
			super(UpdateMarkersJob.class.getName());
			// A system job is hidden from the progress UI, so the 750 ms poll does not flash
			// progress entries.
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {

			try {
				IViewPart problemsView = GUIUtils.getView(ID);
				if (getSite().getPage().isPartVisible(problemsView)) {
					((ProblemsView) problemsView).refresh(false);
				}
				return Status.OK_STATUS;
			} finally {
				// Rescheduling in finally keeps the poll running every 750 ms even when the
				// visibility check or the refresh throws; only dispose stops the loop.
				if (!disposed) {
					schedule(750);
				}
			}
		}
	}

	/**
	 * {@link ISelectionProvider} implementation to publish problem view
	 * selection.
	 */
	private ISelectionProvider selectionProvider = new ISelectionProvider() {

		// Plain list, so adding the same listener twice notifies it twice, and each remove drops
		// only one occurrence.
		private List<ISelectionChangedListener> listeners = new ArrayList<ISelectionChangedListener>();
		
		ISelection theSelection = null;

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			listeners.add(listener);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
		 */
		public ISelection getSelection() {
			return theSelection;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			listeners.remove(listener);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
		 */
		public void setSelection(final ISelection selection) {
			theSelection = selection;
			
			// Publish selections only to the listeners known at this point.
			// This means that listeners added whilst notify() is running will not 
			// be notified.
			final SelectionChangedEvent e = new SelectionChangedEvent(this, selection);
			Object[] listenersArray = listeners.toArray();
			for (int i = 0; i < listenersArray.length; i++) {
				final ISelectionChangedListener l = (ISelectionChangedListener) listenersArray[i];
				// SafeRunner catches and logs an exception from one listener, so the remaining
				// listeners are still notified.
				SafeRunner.run(new SafeRunnable() {
					public void run() {
						l.selectionChanged(e);
					}
				});
			}
		}

	};

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {

		createViewer(parent);
		// Must follow createViewer, because it reads _viewer and installs the menu on its control.
		registerContextMenu(_viewer);

		_viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				GotoMarkerAction.gotoMarker(event.getSelection());
			}
		});

		_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Publish the selection to all interested listeners.
				selectionProvider.setSelection(event.getSelection());
				
				if (_action != null) {
					// The go-to action is enabled only when the selection resolves to a marker,
					// which keeps it in step with the double-click path.
					_action.setEnabled(ProblemsViewMarkersUtil.getMarkerFromSelection(event.getSelection()).isPresent());
				}
			}
		});

		// Starts the poll; without this first schedule the view is never filled, because nothing
		// else calls refresh until a filter or group changes.
		updateJob.schedule();
	}

	private void registerContextMenu(TreeViewer viewer) {
		// The site publishes this custom provider rather than the viewer, so other parts see only
		// what the viewer's selection listener forwards through setSelection.
		getSite().setSelectionProvider(selectionProvider);
		MenuManager contextMenu = new MenuManager();
		contextMenu.setRemoveAllWhenShown(false);
		getSite().registerContextMenu(contextMenu, viewer);
		// When the site id differs from ID, the menu is also registered under ID so that
		// contributions targeting ID still reach it.
		if (!getSite().getId().equals(ID)) {
			getSite().registerContextMenu(ID, contextMenu, viewer);
		}

		_action = new GotoMarkerAction(selectionProvider);

		contextMenu.add(_action);
		// Starts disabled until a selection containing a marker arrives through the selection
		// listener.
		_action.setEnabled(false);

		Control control = viewer.getControl();
		Menu menu = contextMenu.createContextMenu(control);
		control.setMenu(menu);

	}

	/**
	 * Create the viewer part.
	 * 
	 * @param parent
	 */
	private void createViewer(Composite parent) {
		// SWT.MULTI allows several rows to be selected; FULL_SELECTION highlights the whole row
		// across both columns.
		_viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		Tree tree = _viewer.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		createColumns(_viewer);
		_viewer.setContentProvider(new ProblemsViewContentProvider(this));
		_viewer.setLabelProvider(new ProblemsViewLabelProvider());
	}

	/**
	 * Create columns of viewer
	 * 
	 * @param viewer
	 */
	private void createColumns(TreeViewer viewer) {
		String[] titles = { Messages.ProblemsView_Description, Messages.ProblemsView_Location };
		int fontWidth = GUIUtils.getAverageFontWidth();
		// Each column is 100 average character widths; for example, a font width of 7 gives 700
		// pixels per column.
		int[] columnWidths = { 100*fontWidth, 100*fontWidth };
		for (int i = 0; i < titles.length; i++) {
			final TreeViewerColumn viewerColumn = new TreeViewerColumn(viewer, SWT.NONE);
			final TreeColumn column = viewerColumn.getColumn();
			column.setWidth(columnWidths[i]);
			column.setResizable(true);
			column.setMoveable(true);
			column.setText(titles[i]);
		}
	}

	/**
	 * Set focus
	 */
	@Override
	public void setFocus() {
		_viewer.getControl().setFocus();
	}

	/**
	 * A refresh happens only when the filter actually changes, and it is forced so the viewer
	 * input is replaced even if the marker list comes back equal.
	 */
	public void applyProjectFilter(String currentFilter) {

		if (!this.currentFilter.equals(currentFilter)) {
			this.currentFilter = currentFilter;
			refresh(true);
		}
	}

	/**
	 * Applies the given grouping and refreshes the view if the grouping
	 * changed.
	 * 
	 * @param currentGroup
	 */
	public void applyProjectGroup(String currentGroup) {
		// Forcing matters here: the content provider reads currentGroup in getElements, so the
		// marker list can be identical while the tree shape must change.
		if (!this.currentGroup.equals(currentGroup)) {
			this.currentGroup = currentGroup;
			refresh(true);
		}
	}

	/**
	 * Does nothing before the viewer exists or after its control is disposed, so late job runs are
	 * ignored.
	 */
	private void setInput(List<IMarker> list, boolean forceRefresh) {
	  if (_viewer != null && _viewer.getControl() != null & !_viewer.getControl().isDisposed()) {
  		if (!forceRefresh) {
  			if (currentValues.equals(list)) 
  				return;
  		}
  		// setInput makes the content provider rebuild its severity map in inputChanged before the
  		// tree asks for elements.
  		currentValues = list;
  		_viewer.setInput(list);
  	}		
	}

	/**
	 * syncExec runs on the UI thread and blocks the calling job thread until the input is set, so
	 * polls cannot overlap.
	 */
	private void refresh(final boolean forceRefresh) {
		GUIUtils.getDisplay().syncExec(new Runnable() {
			public void run() {
				IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
				// With the project filter, only the project names currently selected in the
				// project tree are passed to MarkerFinder.
				if (currentFilter.equals( ProblemViewFilterMenuContributor.LABEL_FILTER_BY_PROJECT)) {
					ProblemsView.this.setInput(
									MarkerFinder.getMarkers(root, ProjectManagerTreeUtils.getSelectionProjectNames(), true),
									forceRefresh);
				} else {
					// Otherwise an empty set of project names is passed.
					ProblemsView.this.setInput(
									MarkerFinder.getMarkers(root, Collections.emptySet(), true),
									forceRefresh);
				}
			}
		});
	}
}

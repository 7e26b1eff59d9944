/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.SelectionProviderAction;
import org.eclipse.ui.internal.ide.IDEInternalPreferences;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.IWorkbenchSiteProgressService;
import org.eclipse.ui.progress.UIJob;

/**
 * A view that shows the markers of some types in a tree with one column per shown field. The
 * markers are read again whenever markers of the workspace change; the view's filters decide which
 * are shown, the comparator built by {@link #buildComparator()} orders them and, while it has a
 * category field, groups them into categories. Subclasses give the marker types, the fields, the
 * filter and the actions.
 */
public abstract class MarkerView extends ViewPart {

	private static final int UPDATE_DELAY = 100;

	/** Settings used when no workbench plug-in holds them, e.g. in tests. */
	private static IDialogSettings fallbackSettings;

	protected SelectionProviderAction copyAction;

	protected SelectionProviderAction openAction;

	protected SelectionProviderAction deleteAction;

	protected SelectionProviderAction propertiesAction;

	private TreeViewer viewer;

	private MarkerAdapter adapter;

	private CategoryComparator categorySorter;

	private MarkerFilter[] filters;

	private ISelection preservedSelection;

	private IField[] shownFields = new IField[0];

	private final Job updateJob = new UIJob(MarkerMessages.MarkerView_19) {
		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			updateForContentsRefresh(monitor);
			return Status.OK_STATUS;
		}
	};

	private final IResourceChangeListener resourceListener = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			for (String type : getMarkerTypes()) {
				IMarkerDelta[] deltas = event.findMarkerDeltas(type, true);
				if (deltas.length > 0) {
					refreshViewer();
					return;
				}
			}
		}
	};

	public MarkerView() {
		updateJob.setSystem(true);
	}

	/**
	 * The marker types shown, with their subtypes.
	 */
	protected abstract String[] getMarkerTypes();

	/**
	 * The name of one marker of the view, e.g. for the delete operation.
	 */
	protected abstract String getMarkerName();

	/**
	 * All fields of the view; those that are showing become its columns.
	 */
	protected abstract IField[] getAllFields();

	/**
	 * The fields the markers are sorted by, in order of priority.
	 */
	protected abstract IField[] getSortingFields();

	/**
	 * Creates the filter that selects the markers shown.
	 */
	protected abstract MarkerFilter createFilter(String name);

	@Override
	public void createPartControl(Composite parent) {
		adapter = new MarkerAdapter(this);
		getFilters();
		getCategorySorter().restoreState(getDialogSettings());

		// The tree fills the composite it is given, also when the caller gave that no layout.
		if (parent.getLayout() == null) {
			parent.setLayout(new FillLayout());
		}
		viewer = new TreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		Tree tree = viewer.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		createColumns(tree);
		viewer.setContentProvider(new MarkerContentProvider());
		viewer.setLabelProvider(new MarkerLabelProvider());
		viewer.setComparator(getCategorySorter());
		viewer.setUseHashlookup(true);
		viewer.addOpenListener(event -> handleOpenEvent(event));
		getSite().setSelectionProvider(viewer);

		createActions();
		IActionBars actionBars = getViewSite().getActionBars();
		initMenu(actionBars.getMenuManager());
		initToolBar(actionBars.getToolBarManager());
		registerGlobalActions(actionBars);
		actionBars.updateActionBars();

		MenuManager menuManager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuManager.createContextMenu(tree);
		tree.setMenu(menu);
		getSite().registerContextMenu(menuManager, viewer);

		viewer.setInput(adapter);
		ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener, IResourceChangeEvent.POST_CHANGE);
		refreshViewer();
	}

	private void createColumns(Tree tree) {
		List<IField> showing = new ArrayList<IField>();
		for (IField field : getAllFields()) {
			if (field.isShowing()) {
				showing.add(field);
			}
		}
		shownFields = showing.toArray(new IField[showing.size()]);
		for (final IField field : shownFields) {
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(field.getColumnHeaderText());
			column.setImage(field.getColumnHeaderImage());
			column.setWidth(field.getPreferredWidth());
			column.setMoveable(true);
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					sortBy(field);
				}
			});
		}
	}

	private void sortBy(IField field) {
		TableComparator sorter = getCategorySorter().getTableSorter();
		if (sorter == null) {
			return;
		}
		if (sorter.getTopField() == field) {
			sorter.reverseTopPriority();
		} else {
			sorter.setTopPriority(field);
		}
		sorter.saveState(getDialogSettings());
		refreshViewer();
	}

	/**
	 * Creates the default actions: copy, go to, delete and properties.
	 */
	protected void createActions() {
		openAction = new ActionOpenMarker(this, viewer);
		deleteAction = new ActionRemoveMarker(this, viewer, getMarkerName());
		propertiesAction = new ActionProblemProperties(this, viewer);
	}

	private void registerGlobalActions(IActionBars actionBars) {
		if (copyAction != null) {
			actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);
		}
		if (deleteAction != null) {
			actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
		}
		if (propertiesAction != null) {
			actionBars.setGlobalActionHandler(ActionFactory.PROPERTIES.getId(), propertiesAction);
		}
	}

	/**
	 * Fills the view menu.
	 */
	protected void initMenu(IMenuManager menu) {
	}

	/**
	 * Fills the tool bar of the view.
	 */
	protected void initToolBar(IToolBarManager toolBar) {
	}

	/**
	 * Fills the context menu of the tree each time it opens.
	 */
	protected void fillContextMenu(IMenuManager manager) {
		addIfPresent(manager, openAction);
		manager.add(new Separator());
		addIfPresent(manager, copyAction);
		addIfPresent(manager, deleteAction);
		manager.add(new Separator("additions")); //$NON-NLS-1$
		fillContextMenuAdditions(manager);
		manager.add(new Separator());
		addIfPresent(manager, propertiesAction);
	}

	/**
	 * Adds further actions to the context menu, after the additions group.
	 */
	protected void fillContextMenuAdditions(IMenuManager manager) {
	}

	private static void addIfPresent(IMenuManager manager, SelectionProviderAction action) {
		if (action != null) {
			manager.add(action);
		}
	}

	/**
	 * An open (double click or enter) runs the go to action.
	 */
	protected void handleOpenEvent(OpenEvent event) {
		if (openAction != null && openAction.isEnabled()) {
			openAction.run();
		}
	}

	/**
	 * Builds the comparator that orders and groups the markers.
	 */
	protected ViewerComparator buildComparator() {
		IField[] fields = getSortingFields();
		int[] priorities = new int[fields.length];
		int[] directions = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			priorities[i] = i;
			directions[i] = fields[i].getDefaultDirection();
		}
		return new CategoryComparator(new TableComparator(fields, priorities, directions));
	}

	/**
	 * The comparator of the view, built once by {@link #buildComparator()}.
	 */
	public synchronized CategoryComparator getCategorySorter() {
		if (categorySorter == null) {
			categorySorter = (CategoryComparator) buildComparator();
		}
		return categorySorter;
	}

	public MarkerAdapter getMarkerAdapter() {
		return adapter;
	}

	public TreeViewer getViewer() {
		return viewer;
	}

	/**
	 * Selects the given markers in the view, showing them if asked.
	 */
	public void setSelection(IStructuredSelection selection, boolean reveal) {
		if (viewer != null) {
			viewer.setSelection(selection, reveal);
		}
	}

	/**
	 * The markers shown at the moment.
	 */
	public MarkerList getVisibleMarkers() {
		return adapter == null ? new MarkerList() : adapter.getCurrentMarkers();
	}

	/**
	 * The markers shown at the moment.
	 */
	public MarkerList getCurrentMarkers() {
		return getVisibleMarkers();
	}

	synchronized MarkerFilter[] getFilters() {
		if (filters == null) {
			filters = new MarkerFilter[] { createFilter(getMarkerName()) };
		}
		return filters;
	}

	MarkerFilter[] getEnabledFilters() {
		List<MarkerFilter> enabled = new ArrayList<MarkerFilter>();
		for (MarkerFilter filter : getFilters()) {
			if (filter != null && filter.isEnabled()) {
				enabled.add(filter);
			}
		}
		return enabled.toArray(new MarkerFilter[enabled.size()]);
	}

	/**
	 * The preference that switches the limit of shown markers on.
	 */
	protected String getMarkerEnablementPreferenceName() {
		return IDEInternalPreferences.USE_MARKER_LIMITS;
	}

	/**
	 * The preference that holds the limit of shown markers.
	 */
	protected String getMarkerLimitPreferenceName() {
		return IDEInternalPreferences.MARKER_LIMITS_VALUE;
	}

	/**
	 * The most markers shown, or -1 for no limit.
	 */
	int getMarkerLimit() {
		IDEWorkbenchPlugin plugin = IDEWorkbenchPlugin.getDefault();
		if (plugin == null) {
			return -1;
		}
		IPreferenceStore store = plugin.getPreferenceStore();
		if (store.getBoolean(getMarkerEnablementPreferenceName())) {
			int limit = store.getInt(getMarkerLimitPreferenceName());
			return limit > 0 ? limit : -1;
		}
		return -1;
	}

	/**
	 * Adds a listener that is told when the view has read its markers again.
	 */
	public void addUpdateFinishListener(IJobChangeListener listener) {
		updateJob.addJobChangeListener(listener);
	}

	/**
	 * Removes a listener added by {@link #addUpdateFinishListener(IJobChangeListener)}.
	 */
	public void removeUpdateFinishListener(IJobChangeListener listener) {
		updateJob.removeJobChangeListener(listener);
	}

	/**
	 * Reads the markers again soon, in a job on the UI thread, so that the update-finished listeners
	 * run there too.
	 */
	public void refreshViewer() {
		updateJob.schedule(UPDATE_DELAY);
	}

	/**
	 * Reads and filters the markers, then shows them; the tree is updated in the UI thread.
	 */
	public void updateForContentsRefresh(IProgressMonitor monitor) {
		if (adapter == null) {
			return;
		}
		adapter.buildAllMarkers(monitor);
		runInUI(new Runnable() {
			public void run() {
				if (viewer == null || viewer.getControl().isDisposed()) {
					return;
				}
				viewer.refresh();
				if (preservedSelection != null) {
					viewer.setSelection(preservedSelection, true);
					preservedSelection = null;
				}
				updateTitle();
			}
		});
	}

	/**
	 * Shows how many markers the view shows of how many there are.
	 */
	protected void updateTitle() {
		int shown = getVisibleMarkers().getItemCount();
		int total = adapter.getTotalMarkerCount();
		String status = shown == total ? NLS.bind(MarkerMessages.filter_itemsMessage, Integer.valueOf(total))
				: NLS.bind(MarkerMessages.filter_matchedMessage, Integer.valueOf(shown), Integer.valueOf(total));
		setContentDescription(status);
	}

	/**
	 * Groups the markers by the marker group whose field has the given description; any other
	 * description ends the grouping.
	 */
	protected void selectCategory(String description, CategoryComparator sorter) {
		IField field = null;
		for (MarkerGroup group : MarkerSupportRegistry.getInstance().getMarkerGroups()) {
			if (group.getField().getDescription().equals(description)) {
				field = group.getField();
				break;
			}
		}
		sorter.setCategoryField(field);
		refreshViewer();
	}

	/**
	 * Keeps the selection so that it is selected again after the next refresh.
	 */
	protected void preserveSelection() {
		runInUI(new Runnable() {
			public void run() {
				if (viewer != null && !viewer.getControl().isDisposed()) {
					preservedSelection = viewer.getSelection();
				}
			}
		});
	}

	protected IWorkbenchSiteProgressService getProgressService() {
		if (getSite() == null) {
			return null;
		}
		return getSite().getService(IWorkbenchSiteProgressService.class);
	}

	/**
	 * The settings of this view, kept between sessions.
	 */
	protected IDialogSettings getDialogSettings() {
		IDialogSettings root;
		IDEWorkbenchPlugin plugin = IDEWorkbenchPlugin.getDefault();
		if (plugin != null) {
			root = plugin.getDialogSettings();
		} else {
			synchronized (MarkerView.class) {
				if (fallbackSettings == null) {
					fallbackSettings = new DialogSettings("Workbench"); //$NON-NLS-1$
				}
				root = fallbackSettings;
			}
		}
		String name = getClass().getName();
		IDialogSettings section = root.getSection(name);
		if (section == null) {
			section = root.addNewSection(name);
		}
		return section;
	}

	private void runInUI(Runnable runnable) {
		if (Display.getCurrent() != null) {
			runnable.run();
			return;
		}
		TreeViewer current = viewer;
		if (current != null && !current.getControl().isDisposed()) {
			current.getControl().getDisplay().asyncExec(runnable);
		}
	}

	@Override
	public void setFocus() {
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().setFocus();
		}
	}

	@Override
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
		updateJob.cancel();
		if (copyAction != null) {
			copyAction.dispose();
		}
		if (openAction != null) {
			openAction.dispose();
		}
		if (deleteAction != null) {
			deleteAction.dispose();
		}
		if (propertiesAction != null) {
			propertiesAction.dispose();
		}
		super.dispose();
	}

	/**
	 * Categories and markers as a tree.
	 */
	private class MarkerContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			return adapter == null ? new Object[0] : adapter.getElements();
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof MarkerNode && !((MarkerNode) parentElement).isConcrete()) {
				return ((MarkerNode) parentElement).getChildren();
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			return element instanceof MarkerNode ? ((MarkerNode) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			return getChildren(element).length > 0;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * The columns show the values of the shown fields; a category shows its name and count in
	 * the first column.
	 */
	private class MarkerLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			if (!(element instanceof ConcreteMarker) || columnIndex >= shownFields.length) {
				return null;
			}
			return shownFields[columnIndex].getImage(element);
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof MarkerNode && !((MarkerNode) element).isConcrete()) {
				return columnIndex == 0 ? ((MarkerNode) element).getDescription() : ""; //$NON-NLS-1$
			}
			if (columnIndex >= shownFields.length) {
				return ""; //$NON-NLS-1$
			}
			String value = shownFields[columnIndex].getValue(element);
			return value == null ? "" : value; //$NON-NLS-1$
		}
	}
}

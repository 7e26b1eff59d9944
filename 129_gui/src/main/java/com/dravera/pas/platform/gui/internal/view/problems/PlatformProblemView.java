/*
 * Shows workspace problem markers in a grouped tree, extending the workbench Problems view. It
 * adds a free-text filter box above the tree, a status line below it, and toolbar toggles for
 * severities, link-to-selection, category selection and warning suppression. Each toggle is kept
 * in a field and written back to preferences whenever it is set. Project events, editor activation
 * and navigator selection all lead to refreshViewer. That method remembers which category nodes
 * are expanded, lets the base view rebuild the tree, then restores the expansion in a delayed UI
 * job. The content description and status line are rebuilt from the visible marker counts and the
 * current toggles.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.marker.actions.ExpandMarkersAction;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.PlatformCopyMarker;
import com.dravera.pas.platform.gui.internal.marker.actions.RemoveMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.ResolveMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.SuppressErrorTypeAction;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldCreationTime;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldFolder;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldLineNumber;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldResource;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldSeverityAndMessage;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ApplyWarningSuppressionAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.CategorySelectionAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.CollapseAllAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ErrorVisibilityAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ExpandAllAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ExportProblemsAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.InfoVisibilityAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.LinkToSelectionAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ManageSupressedWarningsAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.PlatformProblemViewPreferencesAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ShowAllAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.ShowSelectedCategoriesAction;
import com.dravera.pas.platform.gui.internal.view.problems.actions.WarningVisibilityAction;
import com.dravera.pas.platform.gui.internal.view.problems.comparator.ProblemComparator;
import com.dravera.pas.platform.gui.internal.view.problems.filters.MenuOptionFilter;
import com.dravera.pas.platform.gui.internal.view.problems.filters.PlatformProblemViewMarkerFilter;
import com.dravera.pas.platform.gui.internal.view.problems.filters.ProjectFilter;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionProviderAction;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.IShowInSource;
import org.eclipse.ui.progress.IWorkbenchSiteProgressService;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.views.markers.internal.CategoryComparator;
import org.eclipse.ui.views.markers.internal.IField;
import org.eclipse.ui.views.markers.internal.MarkerAdapter;
import org.eclipse.ui.views.markers.internal.MarkerFilter;
import org.eclipse.ui.views.markers.internal.MarkerList;
import org.eclipse.ui.views.markers.internal.ProblemView;
import org.eclipse.ui.views.markers.internal.TableComparator;

public class PlatformProblemView extends ProblemView implements
		IPasNotifier, IPasEventListener {

	private Text filterText;
	private Text statusDescription;
	private String filterTextString = null;
	/**
	 * Values stored in selectedObject to record where the last selection came from: the project
	 * tree (TREE) or another workbench part (EDITOR); the initial 0 means neither has happened
	 * yet.
	 */
	public final int TREE = 100;
	public final int EDITOR = 200;
	private int selectedObject = 0;
	/**
	 * Lazily loaded by getCategoryFiltersSet; setting it to null makes the next read load the
	 * saved filters again.
	 */
	private MarkerFilterDialog.FiltersTransferObject categoryFiltersSet;
	private boolean showErrors;
	private boolean showWarnings;
	private boolean showInfos;
	private boolean linkTo;
	private boolean showSelectedCategories;
	private boolean applyWarningSuppression;

	// Our filters
	private ErrorVisibilityAction errorAction = new ErrorVisibilityAction(this);
	private WarningVisibilityAction warningAction = new WarningVisibilityAction(
			this);
	private InfoVisibilityAction infoAction = new InfoVisibilityAction(this);
	private LinkToSelectionAction linkToAction = new LinkToSelectionAction(this);
	private ShowSelectedCategoriesAction showSelectedCategoriesAction = new ShowSelectedCategoriesAction(
			this);
	private ApplyWarningSuppressionAction applyWarningSuppressionAction = new ApplyWarningSuppressionAction(
			this);

	// Default actions are created as in the normal ProblemView, other actions
	// are created here
	private SuppressErrorTypeAction supressAction;
	private ExpandMarkersAction expandAction;

	private ManageSupressedWarningsAction manageWarnings = new ManageSupressedWarningsAction(
			this);
	private CategorySelectionAction categorySelectionAction = new CategorySelectionAction(
			this);
	private ShowAllAction showAllAction = new ShowAllAction(this);
	// Initialise the list of filters
	private List<IProblemsViewSelectionFilter> selectionFilters = new ArrayList<IProblemsViewSelectionFilter>();

	/**
	 * Event types this view listens for; the same array registers the listeners in
	 * createPartControl and removes them in dispose, so both stay in step.
	 */
	private String[] events = {
			"com.dravera.pas.platform.logic.project.activate",
			"com.dravera.pas.platform.logic.project.inactivefinalisation",
			"com.dravera.pas.platform.logic.project.close" };

	public static final String PROBLEM_VIEW_FILTER_MENU = "com.dravera.pas.platform.views.problems.filters.menu";

	public static final String PROBLEM_VIEW_GROUP_BY_MENU = "com.dravera.pas.platform.views.problems.group.by.menu";

	/**
	 * The view is found and opened under the standard workbench Problems view id, and
	 * getReferenceToProblemsView casts whatever is registered under it to this class.
	 */
	public static final String PLATFORM_PROBLEM_VIEW_ID = "org.eclipse.ui.views.ProblemView";

	/**
	 * These five column fields are listed in the same order by getAllFields and getSortingFields;
	 * that order sets the default sort priority in createTableSorter.
	 */
	private IField folder = new PlatformFieldFolder();
	private IField resource = new PlatformFieldResource();
	private IField lineNumber = new PlatformFieldLineNumber();
	private IField severityAndMessage = new PlatformFieldSeverityAndMessage();
	private IField creationTime = new PlatformFieldCreationTime();

	private SelectionProviderAction resolveAction;
	/**
	 * Static, so every instance of the view shares the selected filter menu; it starts on the
	 * project filter menu.
	 */
	private static String _currentFilterMenuSelected = ProjectFilter.PROJECT_FILTER_MENU_NAME;
	
	private MenuOptionFilter menuOptionFilter;
	/**
	 * Kept in a field so dispose can remove the same listener instance that the constructor added.
	 */
	private IPartListener _partListener;

	// This map tracks the expanded state of each category node
	private Map<String, Boolean> _categoryExpandedStateMap;
	
	private boolean _includedAsPropertySource;
	public PlatformProblemView() {
		// Field initialisers have already run when the constructor body starts, so the
		// creation-time field exists here; it is marked showing so it takes part in the columns.
		getCreationTime().setShowing(true);
		_partListener = new IPartListener() {

			@Override
			public void partOpened(IWorkbenchPart part) {
			}

			@Override
			public void partDeactivated(IWorkbenchPart part) {
			}

			@Override
			public void partClosed(IWorkbenchPart part) {
			}

			@Override
			public void partBroughtToTop(IWorkbenchPart part) {
			}

			// Activating any part other than this view marks the selection source as EDITOR; the
			// viewer is refreshed only when link-to-selection is on and the part is an editor.
			@Override
			public void partActivated(IWorkbenchPart part) {
				if (part instanceof PlatformProblemView) {
					return;
				}
				setSelectedObject(EDITOR);
				if (isLinkTo() && (part instanceof IEditorPart)) {

					refreshViewer();

				}
			}
		};

		// Part and selection tracking is hooked into the project navigator only when its viewer,
		// navigator, site and page all exist; otherwise this view does not follow editor
		// activation or tree selection.
		CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		if (commonViewer != null && commonViewer.getCommonNavigator() != null
				&& commonViewer.getCommonNavigator().getSite() != null
				&& commonViewer.getCommonNavigator().getSite().getPage() != null) {
			commonViewer.getCommonNavigator().getSite().getPage()
					.addPartListener(_partListener);
			commonViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					// A navigator selection marks the source as TREE; with link-to-selection on
					// and a non-empty structured selection, the refresh is deferred 10 ms to a UI
					// job, and rescheduling the same job bunches quick selection changes.
					setSelectedObject(TREE);
					if (isLinkTo()) {
						ISelection s = commonViewer.getSelection();
						if (s != null && !s.isEmpty()
								&& s instanceof IStructuredSelection) {
							// updateForTreeSelectionJob is declared further down, but as an
							// instance field it is initialised before the constructor body runs,
							// so it is non-null here.
							updateForTreeSelectionJob.schedule(10);
						}
					}
				}
				
			});
		}
			// Initialize the expanded state map
			_categoryExpandedStateMap = new HashMap<String, Boolean>();
		// The toggle fields start from the stored preferences; each setter writes the value
		// straight back to the preferences.
		loadButtonPreferences();
	}


	/*
	 * Method declared on IWorkbenchPart.
	 */
	public void dispose() {
		// After the base dispose, the part listener is removed and this view is unregistered for
		// every event in events.
		super.dispose();
		// the page the listener was added to; at exit the Project view's site has already left it
		getSite().getPage().removePartListener(_partListener);
		for (String event : events) {
			PasNotifier.getInstance().removeListener(this, event);

		}
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adaptable) {
		// Returning null for IShowInSource means the view offers no "Show In" source for its
		// selection; other adapter requests go to the base view.
		if (adaptable.equals(IShowInSource.class)) {
			return null;
		}
		return super.getAdapter(adaptable);
	}

	/*
	 * @see IWorkbenchPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite parent) {

		// Builds a one-column grid with no margins or spacing: the filter text on top, the base
		// view's controls in a composite that takes all spare space, then the read-only status
		// line at the bottom.
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setFilterText(new Text(parent, SWT.BORDER)); 
		getFilterText().setLayoutData(
				new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		getFilterText().setMessage(WorkbenchMessages.FilteredTree_FilterMessage);

		getFilterText().addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Copy, paste and select-all are handled by hand for the filter box; on every key
				// release, including these shortcuts, the text is stored in filterTextString and
				// the viewer is refreshed.
				if (((e.stateMask & SWT.CTRL) == SWT.CTRL) && (e.keyCode == 'v')) {
					getFilterText().paste();
				} else if (((e.stateMask & SWT.CTRL) == SWT.CTRL)
						&& (e.keyCode == 'c')) {
					getFilterText().copy();
				} else if (((e.stateMask & SWT.CTRL) == SWT.CTRL)
						&& (e.keyCode == 'a')) {
					getFilterText().selectAll();
				}
				setFilterTextString(getFilterText().getText());
				refreshViewer();
			}
		});
		Composite c = new Composite(parent, SWT.FILL);
		c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The base view creates the tree viewer inside the middle composite, so getViewer is
		// usable only after this call; the look-and-feel listener below depends on that.
		super.createPartControl(c);
		setStatusDescription(new Text(parent, SWT.NONE));
		getStatusDescription().setEditable(false);
		getStatusDescription().setLayoutData(
				new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		// Adds the paint and tree listeners that re-colour alternate rows.
		addPilzLookAndFeelListener();
		IContextService contextService = (IContextService) getSite()
				.getService(IContextService.class);
		if (contextService != null) {
			contextService
					.activateContext("com.dravera.pas.platform.problemview.context");
		}
		// Registered only once the controls exist, because handleEvent refreshes the viewer and
		// updates the toolbar buttons.
		for (String event : events) {
			PasNotifier.getInstance().addListener(this, event);

		}
	}

	public static String getCurrentFilterMenuSelected() {
		return _currentFilterMenuSelected;
	}

	public static void setCurrentFilterMenuSelected(
			String currentFilterMenuSelected) {
		_currentFilterMenuSelected = currentFilterMenuSelected;
	}

	/**
	 * A fresh open action is built for each open event and run only if it is enabled for the
	 * current structured selection.
	 */
	protected void handleOpenEvent(OpenEvent event) {
		OpenMarkerAction action = new OpenMarkerAction(this, getViewer());
		if (action.isEnable(action.getStructuredSelection())) {
			action.run();
		}
	}

	/*
	 * Adds item to drop down
	 */
	protected void initMenu(IMenuManager menu) {
		// Drop-down menu order: export, category selection, manage suppressed warnings, then view
		// preferences.
		menu.add(new ExportProblemsAction(this, getPartName()));
		// New Action that pop up a window with a list of categories
		menu.add(getCategorySelectionAction());
		// Action to manage the suppressed warnings
		menu.add(getManageWarningsAction());		
		menu.add(new PlatformProblemViewPreferencesAction(this));
	}

	/*
	 * Adds items to the main toolbar
	 */
	protected void initToolBar(IToolBarManager tbm) {

		// The toolbar order is collapse, expand, a separator, then the show-all and toggle
		// actions; updateButtons keeps the toggles' checked states in line with the fields.
		tbm.add(new CollapseAllAction(this, getViewer()));
		tbm.add(new ExpandAllAction(this, getViewer()));
		tbm.add(new Separator());
		tbm.add(getShowAllAction());
		tbm.add(getErrorAction());
		tbm.add(getWarningAction());
		tbm.add(getInfoAction());
		tbm.add(getLinkToAction());
		tbm.add(getShowSelectedCategoriesAction());
		tbm.add(getApplyWarningSuppressionAction());
	}

	/**
	 * Default implementation of the <code>ProblemView</code>. Extends this
	 * method to supply your own default actions.
	 * 
	 */
	protected void createActions() {
		// Now supply the menus for our markers:
		super.createActions();
		// The base view creates the default actions first, and the copy, open, properties and
		// delete actions are then replaced with the platform versions; fillContextMenu reads these
		// fields, so this has to run before the menu is filled.
		copyAction = new PlatformCopyMarker(this, getViewer());
		supressAction = new SuppressErrorTypeAction(this, getViewer());
		expandAction = new ExpandMarkersAction(this, getViewer());
		// Supply the clipboard and the properties
		Clipboard clipboard = new Clipboard(PlatformUI.getWorkbench()
				.getDisplay());

		((PlatformCopyMarker) copyAction).setClipboard(clipboard);
		((PlatformCopyMarker) copyAction).setProperties(getAllFields());
		openAction = new OpenMarkerAction(this, getViewer());

		propertiesAction = new OpenProblemPropertiesAction(this, getViewer());

		resolveAction = new ResolveMarkerAction(this, getViewer());

		deleteAction = new RemoveMarkerAction(this, getViewer(), getMarkerName());

	}

	/**
	 * Fill the context menu with the actions for the receiver and an addition
	 * group.
	 * 
	 * @param manager
	 */
	protected void fillContextMenuAdditions(IMenuManager manager) {

		// These actions go into the "additions" group that fillContextMenu adds just before
		// calling this method.
		manager.add(resolveAction);

		manager.add(supressAction);
		manager.add(expandAction);
	}

	/**
	 * Fill the context menu with the actions for the receiver.
	 * 
	 * @param manager
	 */
	protected void fillContextMenu(IMenuManager manager) {
		// Context menu order: open, separator, copy, the "additions" group, then resolve, suppress
		// and expand.
		manager.add(openAction);

		manager.add(new Separator());
		manager.add(copyAction);
		manager.add(new Separator("additions")); //$NON-NLS-1$

		fillContextMenuAdditions(manager);
	}

	/**
	 * Answer an array of all the enabled fields managed by the receiver.
	 * 
	 * @return Field[]
	 */
	protected IField[] getAllFields() {
		// Returns a new array on each call; creation time is included here, unlike in
		// getOutputColumnHeaders.
		return new IField[] { getSeverityAndMessage(), getResource(),
				getFolder(), getLineNumber(), getCreationTime() };
	}

	/**
	 * Answer an array of fields used in sorting. This includes any field
	 * marked as showing even if it is not in the list of showing fields.
	 * 
	 * @return Field[]
	 */
	protected IField[] getSortingFields() {
		// Same fields and order as getAllFields; index 0 (severity and message) gets the highest
		// default sort priority in createTableSorter.
		return new IField[] { getSeverityAndMessage(), getResource(),
				getFolder(), getLineNumber(), getCreationTime() };
	}

	/**
	 * Create a filter on the receiver in order to show only the filtered
	 * results.
	 * 
	 * @param name
	 */
	protected MarkerFilter createFilter(String name) {

		// The menu option filter is created only once, with the first name passed in, and later
		// calls keep it; setContentDescription and getDisplaySummary read it without a null check,
		// so they rely on this having run.
		if (getMenuOptionFilter() == null) {
			setMenuOptionFilter(new MenuOptionFilter(name));
		}

		// A new marker filter is returned on every call, always with an empty name.
		return new PlatformProblemViewMarkerFilter(this, "");

	}

	/**
	 * Returns reference to platform problems view if created otherwise creates
	 * and returns a reference.
	 * 
	 * @return
	 */
	public static PlatformProblemView getReferenceToProblemsView() {
		// Returns null when there is no active workbench window. Otherwise it scans the active
		// page's view references for the Problems view id, keeping the last match and creating it
		// if needed through getView(true).
		PlatformProblemView platformProblemView = null;
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			IWorkbenchPage activePage = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();
			IViewReference[] viewReferences = activePage.getViewReferences();

			for (int i = 0; i < viewReferences.length; i++) {
				if (PLATFORM_PROBLEM_VIEW_ID.equals(viewReferences[i].getId())) {
					platformProblemView = (PlatformProblemView) viewReferences[i]
							.getView(true);
				}
			}

			// If no reference matched, the view is opened on the active page; a PartInitException
			// is logged and null is returned.
			if (platformProblemView == null) {
				try {
					platformProblemView = (PlatformProblemView) activePage
							.showView(PLATFORM_PROBLEM_VIEW_ID);
				} catch (PartInitException e) {
					ExceptionLogger.logException((Exception) e);
				}
			}
			return platformProblemView;
		}
		return null;
	}

	public void refreshForProjectChange() {
		// Clearing the cached category filters makes getCategoryFiltersSet reload the saved ones
		// for the new project.
		setCategoryFiltersSet(null);
		refreshViewer();
	}

	public void refreshForSelectionChange() {
		refreshViewer();
	}

	public void refreshForSuppressWarningChange() {
		// Brings the suppression toggle's enablement and checked state and the manage-warnings
		// action up to date before refreshing, so the status line built during the refresh matches
		// the buttons.
		ApplyWarningSuppressionAction action = getApplyWarningSuppressionAction();
		action.updateEnablement();
		action.setChecked(isApplyWarningSuppression());
		getManageWarningsAction().updateEnablement();
		refreshViewer();
	}

	public void setContentDescription(String description) {

		/*
		 * Set the description to blank if no project exists
		 */
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
			super.setContentDescription("");
		}

		/*
		 * Handle displaying when a filter is on and a project is selected
		 */
		// Get the list of markers
		MarkerList mList = getVisibleMarkers();

		// The counts come from the markers that are currently visible, so they already reflect the
		// severity, category and text filters.
		int totalProblems = mList.getItemCount();
		// Get the default message first
		String displaySummary = getDisplaySummary(description, totalProblems);
		// Get the number of errors/warnings and infos
		int noOfErrorMessages = mList.getErrors();
		int noOfWarningMessages = mList.getWarnings();
		int noOfInfoMessages = mList.getInfos();
		// Get the project to filter on
		String projectNameFilteredOn = getMenuOptionFilter()
				.getProjectNameToFilterOn();
		if ((projectNameFilteredOn != null) && !(projectNameFilteredOn.isEmpty())) {
			String problemsViewMarkerCount = new StringBuilder(
					projectNameFilteredOn)
					.append(" - ").append(displaySummary)
					.append(" (").append(noOfErrorMessages).append(' ')
					.append(PASMessages.ProblemView_LABEL_Errors).append(", ")
					.append(noOfWarningMessages).append(' ')
					.append(PASMessages.ProblemView_LABEL_Warnings)
					.append(", ").append(noOfInfoMessages).append(' ')
					.append(PASMessages.ProblemView_LABEL_Infos).append(")")
					.toString();
			super.setContentDescription(problemsViewMarkerCount);
		} else {
			/*
			 * Display message telling the user to select a project. This is
			 * required when a project is closed or opened or when a workspace
			 * gets refreshed and there are no selections or projects.
			 */
			super.setContentDescription(PASMessages.ProblemView_MESSAGE_NoProjectSelected);
		}
		// Finally update the status bar
		updateStatusDescription();
	}

	@Override
	public void notifyPasOpening() {

	}

	@Override
	public void notifyPasClosingDown() {
		try {
			// Snapshot files are reset when the platform shuts down; a failure is logged and does
			// not stop the shutdown.
			resetSnapshots();
		} catch (CoreException e) {
			ExceptionLogger.logException((Exception) e);
		}
	}

	/**
	 * For each known project its markers snapshot file is deleted, and so is the sync-info
	 * snapshot of the project named "PASProjects". If a file still exists after the delete, a
	 * ResourceException is thrown for that project's path, which stops the loop.
	 */
	public static void resetSnapshots() throws CoreException {
		// Delete the markers snapshot of every project and the sync info
		// snapshot of the "PASProjects" project
		Workspace ws = (Workspace) ResourcesPlugin.getWorkspace();
		for (IPasProject pp : PlatformLogicPlugin.getProjectManager()
				.getProjects()) {
			IProject p = pp.getEclipseProject();

			File f2snap = ws.getMetaArea()
					.getMarkersSnapshotLocationFor(p).toFile();
			if (f2snap.exists())
				f2snap.delete();
			if (f2snap.exists())
				throw new ResourceException(569,
						p.getFullPath(), "", null);
			IProject pasProject = ws.getRoot().getProject("PASProjects");
			f2snap = ws.getMetaArea()
					.getSyncInfoSnapshotLocationFor(pasProject).toFile();
			if (f2snap.exists())
				f2snap.delete();
			if (f2snap.exists())
				throw new ResourceException(569,
						pasProject.getFullPath(), "", null);
		}
	}

	/**
	 * Build the receivers comparator. Overriding the default implementation of the MarkerSupport PlatformPlugin
	 * 
	 * @return ViewerComparator
	 */
	protected ViewerComparator buildComparator() {
		// Each call builds a new category comparator from the base view and attaches a new table
		// sorter to it.
		return getCategoryComparator();
	}

	public CategoryComparator getCategoryComparator() {
		CategoryComparator categoryComparator = (CategoryComparator) super.buildComparator();
		categoryComparator.setTableSorter(createTableSorter());
		return categoryComparator;
	}

	/**
	 * Creates the table sorter, wrapped in a ProblemComparator
	 * @return
	 */
 private TableComparator createTableSorter() {
		TableComparator tableComparator;
		int[] defaultPriorities;

		// Priorities are 0..n-1 in getSortingFields order and directions are each field's default;
		// for the five fields that gives priorities {0,1,2,3,4}.
		defaultPriorities = new int[getSortingFields().length];
		for (int i = 0; i < defaultPriorities.length; i++) {
			defaultPriorities[i] = i;
		}
		int[] directions = new int[getSortingFields().length];
		for (int i = 0; i < directions.length; i++) {
			directions[i] = getSortingFields()[i].getDefaultDirection();
		}
		tableComparator = new TableComparator(getSortingFields(),
				defaultPriorities, directions);

		// The plain table comparator is wrapped in ProblemComparator, which becomes the sorter
		// inside the category comparator.
		return new ProblemComparator(tableComparator);
	}
	@Override
	public MarkerAdapter getMarkerAdapter() {
		return super.getMarkerAdapter();
	}
	
	
	@Override
	public void updateForContentsRefresh(IProgressMonitor monitor) {
		// Content refreshes are skipped entirely while a build is running; otherwise the refresh
		// runs synchronously on the display thread, so the caller waits for it.
		if (!BuildManager.isBuildRunning()) {
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					callToRefresh(monitor);

				}
			});
		}
	}
	private void callToRefresh(IProgressMonitor monitor) {
		// The MenuOptionFilter counter is reset before the base refresh, so counting starts from
		// zero for this pass.
		MenuOptionFilter.resetCounter();
		super.updateForContentsRefresh(monitor);
		
		
	}
		
	/**
	 * Called post group by selection.
	 * 
	 * @param currentGroupByMenuSelected
	 */
	public void runMarkerDisplayPostGroupBySelectionChange(final String currentGroupByMenuSelected) {
		// Category selection and saving the sorter state to the dialog settings run as a
		// background system job; the current selection is preserved before the job is scheduled.
		Job categoryJob = new Job("") {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				selectCategory(currentGroupByMenuSelected, getMarkerAdapter()
						.getCategorySorter());
				getMarkerAdapter().getCategorySorter().saveState(
						getDialogSettings());
				return Status.OK_STATUS;
			}

		};
		categoryJob.setSystem(true);
		preserveSelection();
		IWorkbenchSiteProgressService progressService = getProgressService();
		// Without a site progress service the job is scheduled directly; with one, the service
		// schedules it.
		if (progressService == null) {
			categoryJob.schedule();
		} else {
			getProgressService().schedule(categoryJob);
		}

	}

	/**
	 * Executes the forceExpand of a category node post build using NF Job Build
	 * Results API.
	 */
	public void runForceBuildResultsExpandNode() {
		// Expand the Build Results Node.
		UIJob forceBuildResultsJob = new ExpandBuildResultsCategoryUIJob(this,
				getViewer(), "");
		forceBuildResultsJob.setSystem(true);
		preserveSelection();
		IWorkbenchSiteProgressService progressService = getProgressService();		
		if(progressService  == null) {
			forceBuildResultsJob.schedule();
		}else {
			getProgressService().schedule(forceBuildResultsJob);
		}
	}

	/**
	 * @return the problemViewer
	 */
	public TreeViewer getProblemViewer() {
		return super.getViewer();
	}

	/**
	 * @param description
	 * @param totalProblems
	 * @return
	 */
	private String getDisplaySummary(String description, int totalProblems) {
		// Returns an empty summary when a project filter is set but there is no current project,
		// or when the filtered project is the current project and that project is inactive.
		String projectFiltered = getMenuOptionFilter()
				.getProjectNameToFilterOn();
		
		if (projectFiltered != null) {
			IPasProject p = PlatformLogicPlugin.getProjectManager()
					.getCurrentPasProject();
			if (p != null) {
				// No summary when the filtered project is the current project
				// and it is not active
				if (projectFiltered.equals(p.getName()) && !p.isActive()) {
					return "";
				}
			} else {
				return "";
			}
		}
		String filterNumbers = "";
		String filter = "";

		// Extracts the bracketed filter text from the base description, e.g. "(Filter matched 3 of
		// 10 items)".
		if (description.contains("(")) {
			filterNumbers = description.substring(
					description.indexOf('('), description.indexOf(')') + 1);
		}

		// Default summary, which puts totalProblems in both placeholders of the filter-numbers
		// message.
		String defaultMessage = NLS.bind(
				PASMessages.ProblemsView_Filter_Numbers_Message,
				Integer.valueOf(totalProblems),
				Integer.valueOf(totalProblems));

		// If no filter message is available just display
		if (!filterNumbers.isEmpty()) {
			// Filter matched 0 of 6 items
			filterNumbers = filterNumbers.replace("Filter matched ", "");
			filterNumbers = filterNumbers.replace(" items", "");
			// After the replacements the text is "(3 of 10)"; indexOf("of") is 3, so num1 is the
			// text from 1 to 2, "3", and num2 is the text from 6 to length-1, "10".
			String num1 = filterNumbers.substring(1,
					filterNumbers.indexOf("of") - 1);
			String num2 = filterNumbers.substring(
					filterNumbers.indexOf("of") + 3, filterNumbers.length() - 1);
			int num1Int = new Integer(num1);
			int num2Int = new Integer(num2);
			// Markers hidden because their project is inactive are removed from the total; e.g. 10
			// minus a counter of 2 gives 8.
			num2Int = num2Int - MenuOptionFilter.getInactiveProjectFilteredCounter();
			/*
			 * If after checking for an inactive filter, the filter counts matched equal 0 or all
			 * problems matched then display counts with total problems instead
			 */
			if (num2Int == 0) {
				return defaultMessage;
			} else if (new Integer(num1) == num2Int) {
				return defaultMessage;
			} else {
				defaultMessage = NLS.bind(
								PASMessages.ProblemsView_Filter_Numbers_Message,
								num1Int, num2Int);
				filter = defaultMessage;
			}
		} else {
			// Means no filter matched so just display total problems found
			filter = defaultMessage;
		}
		return filter;

	}

	private void updateStatusDescription() {
		StringBuilder sb = new StringBuilder();
		// The status line joins up to three parts with " | ": the problem limit, the
		// warning-suppression note, then a "not visible" list; e.g. limit on, suppression off and
		// infos hidden give "<limit> | <not visible> <Infos>".
		boolean problemsLimited = PlatformProblemsViewPreferencesUtils
				.getWorkspaceProblemLimitEnablementPreference();
		// The suppression note appears only when the toggle is on and suppressions actually exist.
		boolean problemsSuppressed = isApplyWarningSuppression()
				&& WarningTypeHandler.supressionsExist();

		/*
		 * Add information about problem limit enablement.
		 */
		if (problemsLimited) {
			int problemsLimitValue = PlatformProblemsViewPreferencesUtils
					.getWorkspaceProblemLimitValuePreference();
			sb.append(NLS.bind(
					PASMessages.ProblemsView_StatusDesc_Limit,
					problemsLimitValue));
		}

		/*
		 * Add information about warning suppression.
		 */
		if (problemsSuppressed) {
			if (problemsLimited) {
				sb.append(" | ");
			}
			sb.append(PASMessages.ProblemsView_Suppress_Warnings_Filter_On_Label);
		}
		
		boolean someCategoriesHidden = isSomeCategoriesHidden();
		// Link-to-selection and hidden categories count as "not visible" too, because both narrow
		// the list.
		if (!isShowErrors() || !isShowWarnings() || !isShowInfos()
				|| isLinkTo() || someCategoriesHidden) {
			if (problemsSuppressed || problemsLimited) {
				sb.append(" | ");
			}
			sb.append(PASMessages.ProblemsView_StatusDesc_NotVisible
					+ " ");

			// Collect what is currently not visible
			List<String> messages = new ArrayList<String>();
			if (!isShowErrors()) {
				messages.add(PASMessages.ProblemView_LABEL_Errors);
			}
			if (!isShowWarnings()) {
				messages.add(PASMessages.ProblemView_LABEL_Warnings);
			}
			if (!isShowInfos()) {
				messages.add(PASMessages.ProblemView_LABEL_Infos);
			}
			if (isLinkTo()) {
				messages.add(PASMessages.ProblemsView_StatusDesc_LinkTo);
			}
			if (someCategoriesHidden) {
				messages.add(PASMessages.ProblemsView_StatusDesc_SelectedCategories);
			}
			// The collected items are joined with ", " and no trailing separator.
			for (Iterator<String> iterator = messages.iterator();iterator.hasNext();) {
				sb.append(iterator.next());
				if (iterator.hasNext()) {
					sb.append(", ");
				}
			}
		}
		
		getStatusDescription().setText(sb.toString());
	}

	private boolean isSomeCategoriesHidden() {
		// A null selected-category set counts as all categories selected; e.g. 5 categories with 3
		// selected returns true, and 5 of 5 returns false.
		if (!isShowSelectedCategories()) {
			return false; // Not filtering on categories then all will be shown.
		}
		int numOfCategories = MarkerFilterDialog.getNumOfCategories();
		Set<String> selectedCategories = getCategoryFiltersSet().getSelectedCategories();
		int numOfSelectedCategoires = (selectedCategories == null ? numOfCategories : selectedCategories.size());
		boolean isAllCategoriesSelected = (numOfSelectedCategoires == numOfCategories);
		return !isAllCategoriesSelected;
	}

	/**
	 * Only refreshes while the viewer and its control are still alive, because the job may run
	 * after the view has been closed.
	 */
	private UIJob updateForTreeSelectionJob = new UIJob("") {

		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			if (getViewer() != null && !getViewer().getControl().isDisposed())
				refreshForSelectionChange();
			return Status.OK_STATUS;
		}
	};

	public String[] getOutputColumnHeaders() {
		
		// Six headers: category and severity from the message bundle, then message, folder,
		// resource and line; creation time is not part of the output.
		String[] headers = {
				PASMessages.ProblemsView_Category,
				PASMessages.ProblemsView_SEVERITY_COLUMN_TITLE,
				getSeverityAndMessage().getColumnHeaderText(), getFolder().getColumnHeaderText(),
				getResource().getColumnHeaderText(),
				getLineNumber().getColumnHeaderText()  };
		return headers;
	}

	@Override
	public void refreshViewer() {
		if (getViewer() != null) {
			// With no grouping field there are no category nodes to keep, so the base refresh runs
			// alone; in any other case, including a null marker adapter or sorter, the expanded
			// state is saved, the tree is refreshed and the state is restored.
			if(null != getMarkerAdapter() 
					&& null != getMarkerAdapter().getCategorySorter() 
					&& null == getMarkerAdapter().getCategorySorter().getCategoryField()) {
				// Grouping is not set, so no call to restore states.
				super.refreshViewer();
			} else {
			// get instance of the display
			Display display = Display.getDefault();
			if (display != null) {
				// The state has to be saved before the base refresh rebuilds the tree items, or
				// the old expansion would be lost.
				rememberCategoriesExpandedState(display);
				super.refreshViewer();
				restoreCategoriesExpandedState();
			}
			}
		}
		//Update the state of buttons and menu items
		updateButtons();
		
	}


	/*
	 * Call to remember the expanded state of categorys before refreshing the
	 * problems views
	 */
	private void rememberCategoriesExpandedState(Display display) {
		// syncExec makes the caller wait until the current expansion has been read on the UI
		// thread.
		display.syncExec(new Runnable() {

			@Override
			public void run() {
				TreeViewer viewer = getViewer();
				TreeItem[] items = viewer.getTree().getItems();
				for (TreeItem catItem : items) {
					boolean isExpanded = viewer.getExpandedState(catItem
							.getData());
					String categoryName = getCategoryName(catItem);
					// The first top-level item whose text has no '(' is taken to mean the items
					// are not categories, and the scan stops there.
					if (categoryName == null) {
						break;
					}
					_categoryExpandedStateMap.put(categoryName, isExpanded);
				}
			}
		});
	}

	/*
	 * Call after a Problem View refresh is complete to restore the state of the
	 * category expansion.
	 */
	private void restoreCategoriesExpandedState() {
		// Restoring runs as a UI job 180 ms after the refresh so that the rebuilt tree items
		// exist; categories not seen before are stored as collapsed.
		UIJob categoryJob = new UIJob("Restore category expanded state") {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				for (TreeItem catItem : getViewer().getTree().getItems()) {
					String categoryName = getCategoryName(catItem);
					if (categoryName == null) {
						// The table is being used not a tree, ensure its content
						// is displayed
						break;
					}
					Boolean isExpaded = _categoryExpandedStateMap
							.get(categoryName);
					if (isExpaded == null) {
						isExpaded = false;
						_categoryExpandedStateMap.put(categoryName, isExpaded);
					}
					Object catData = catItem.getData();
					getViewer().setExpandedState(catData, isExpaded);
					// Each category node is refreshed after its state is set; the alternate row
					// colours are applied again once all nodes are done, because expansion changes
					// which rows are visible.
					getViewer().refresh(catData);
				}
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(getViewer().getTree());
				return Status.OK_STATUS;
			}
		};
		categoryJob.setSystem(true);
		int refreshDelay = 180;
		IWorkbenchSiteProgressService progressService = getProgressService();
		if (progressService == null) {
			categoryJob.schedule(refreshDelay);
		} else {
			getProgressService().schedule(categoryJob, refreshDelay);
		}
	}

	private String getCategoryName(TreeItem catItem) {
		// The category name is the item text before the first '(', e.g. "Errors (3 items)" gives
		// "Errors "; text without '(' gives null.
		String itemText = catItem.getText();
		int bracketIndex = itemText.indexOf("(");
		if (bracketIndex > -1) {
			return itemText.substring(0, bracketIndex);
		}
		return null;
	}

	/**
	 * Set the state of all categores to the pased value
	 * 
	 * @param expanded
	 */
	public void setCategoriesExpandedState(boolean expanded) {
		// Only categories already in the map are changed; the new state is applied to the tree at
		// the next restoreCategoriesExpandedState.
		for (String category : _categoryExpandedStateMap.keySet()) {
			_categoryExpandedStateMap.put(category, expanded);
		}
	}

	/**
	 * Adds alternate coloured rows (Pilz Look And Feel: PLAF) for editor area,
	 * trees, tree elements.
	 */
	private void addPilzLookAndFeelListener() 
	{
		// Has an effect only when the viewer and an undisposed tree exist, so it must be called
		// after super.createPartControl.
		TreeViewer viewer = getViewer();
		
		if (viewer != null)
		{
			Tree tree = viewer.getTree();
			if(null!=tree && !tree.isDisposed())
			{
				tree.addPaintListener(new PaintListener() {

					// Paint events are frequent, so recolouring is scheduled only when the hash of
					// the visible marker list or of the expanded-state map differs from the one
					// last seen; both hashes start at 0.
					int oldMarkersHash;
					int oldExpandedCatsHash=0;
					@Override
					public void paintControl(PaintEvent e)
					{
						// Determine if the rows need re-colouring
						boolean update=false;
						// No need for event details, just re-apply colours to the tree.
						MarkerList visibleMarkers = getVisibleMarkers();
						
						// Check if visibleMarkers have changed
						if(visibleMarkers!=null)
						{
							int hashCode = visibleMarkers.hashCode();
							if(oldMarkersHash!=hashCode)
							{
								oldMarkersHash=hashCode;
								update=true;
							}
						}
						
						// Check if expanded category nodes have changed
						if(update==false)
						{
							int hashCode = _categoryExpandedStateMap.hashCode();
							if(oldExpandedCatsHash!=hashCode)
							{
								oldExpandedCatsHash=hashCode;
								update=true;
							}
						}

						// Colour may have changed
						if (update) 
						{	
							PilzLookAndFeelUtils.updateAlternateRowsColoursLaterInUI(tree);
						}
						
					}
				});
				
				// Tree expand and collapse events go to a separate listener so rows are recoloured
				// when nodes open or close.
				tree.addTreeListener(new PilzLookAndFeelTreeListener());
			}
		}
	}

	public void includeAsPropertySource(boolean include) {
		_includedAsPropertySource=include;
		
	}
	
	public boolean isIncludedAsPropertySource() {
		return _includedAsPropertySource;
	}

	@Override
	public void handleEvent(IPasEvent event) {
		// Project activation first resets the preferences to their defaults and overlays the
		// project's stored preferences, so the button reload that follows reads the new values.
		switch (event.getType()) {
		case "com.dravera.pas.platform.logic.project.activate":
			PlatformProblemsViewPreferencesUtils.setAllDefaults();
			PlatformProblemsViewPreferencesUtils.updateWorkspacePrefWithProjectPref();
			getManageWarningsAction().updateEnablement();
			// Fall through to reload the buttons and refresh
		case "com.dravera.pas.platform.logic.project.inactivefinalisation":
		case "com.dravera.pas.platform.logic.project.close":
			// Reloads the toggle fields from the preferences, syncs the buttons, then refreshes
			// the tree and status line.
			loadButtonPreferences();
			updateButtons();
			refreshViewer();
			break;
		default:
			break;
		}

	}

	public void updateButtons() {
		// Only the checked states are pushed to the actions here; enablement is handled elsewhere,
		// e.g. in refreshForSuppressWarningChange.
		getErrorAction().setChecked(isShowErrors());
		getWarningAction().setChecked(isShowWarnings());
		getInfoAction().setChecked(isShowInfos());
		getLinkToAction().setChecked(isLinkTo());
		getShowSelectedCategoriesAction().setChecked(isShowSelectedCategories());
		getApplyWarningSuppressionAction().setChecked(isApplyWarningSuppression());
	}

	private void loadButtonPreferences() {
		// Each setter writes the value it has just read back to the preferences, so loading leaves
		// the preferences unchanged.
		boolean showErrors = PlatformProblemsViewPreferencesUtils.getShowErrorsPreference();
		setShowErrors(showErrors);
		boolean showWarnings = PlatformProblemsViewPreferencesUtils.getShowWarningsPreference();
		setShowWarnings(showWarnings);
		boolean showInfos = PlatformProblemsViewPreferencesUtils.getShowInfosPreference();
		setShowInfos(showInfos);
		boolean linkTo = PlatformProblemsViewPreferencesUtils.getLinkToPreference();
		setLinkTo(linkTo);
		boolean showSelectedCategories = PlatformProblemsViewPreferencesUtils.getShowSelectedCatsPreference();
		setShowSelectedCategories(showSelectedCategories);
		boolean applyWarningSuppression = PlatformProblemsViewPreferencesUtils.getApplyWarningSuppressionPreference();
		setApplyWarningSuppression(applyWarningSuppression);
	}

	public boolean isShowErrors() {
		return showErrors;
	}

	public void setShowErrors(boolean showErrors) {
		// Every toggle setter both updates the field and saves the preference, so a change
		// survives the view being closed and reopened.
		this.showErrors = showErrors;
		PlatformProblemsViewPreferencesUtils.setShowErrorsPreference(showErrors);
	}

	public boolean isShowWarnings() {
		return showWarnings;
	}

	public void setShowWarnings(boolean showWarnings) {
		this.showWarnings = showWarnings;
		PlatformProblemsViewPreferencesUtils.setShowWarningsPreference(showWarnings);
	}

	public boolean isShowInfos() {
		return showInfos;
	}

	public void setShowInfos(boolean showInfos) {
		this.showInfos = showInfos;
		PlatformProblemsViewPreferencesUtils.setShowInfosPreference(showInfos);
	}

	public boolean isLinkTo() {
		return linkTo;
	}

	public void setLinkTo(boolean linkTo) {
		this.linkTo = linkTo;
		PlatformProblemsViewPreferencesUtils.setLinkToPreference(linkTo);
	}

	public boolean isShowSelectedCategories() {
		return showSelectedCategories;
	}

	public void setShowSelectedCategories(boolean showSelectedCategories) {
		this.showSelectedCategories = showSelectedCategories;
		PlatformProblemsViewPreferencesUtils.setShowSelectedCatsPreference(showSelectedCategories);
	}
	
	public boolean isApplyWarningSuppression() {
		return applyWarningSuppression;
	}


	public void setApplyWarningSuppression(boolean applyWarningSuppression) {
		this.applyWarningSuppression = applyWarningSuppression;
		PlatformProblemsViewPreferencesUtils.setApplyWarningSuppressionPreference(applyWarningSuppression);
	}
	
	public ErrorVisibilityAction getErrorAction() {
		return errorAction;
	}

	public WarningVisibilityAction getWarningAction() {
		return warningAction;
	}

	public InfoVisibilityAction getInfoAction() {
		return infoAction;
	}

	public LinkToSelectionAction getLinkToAction() {
		return linkToAction;
	}

	public ExpandMarkersAction getExpandAction() {
		return expandAction;
	}

	public void setExpandAction(ExpandMarkersAction expandAction) {
		this.expandAction = expandAction;
	}

	public List<IProblemsViewSelectionFilter> getSelectionFilters() {
		// Link-provider extensions are read only while the list is empty; if no provider
		// contributes, the extension point is read again on every call.
		if (selectionFilters.isEmpty()) {
			List<IProblemsViewLinkProvider> linkProviders = new ExtensionHelper(
					"com.dravera.pas.platform.gui.problemsViewLinkProvider",
					"problemsViewLinkProviderClass").getList(); //$NON-NLS-1$//$NON-NLS-2$

			for (IProblemsViewLinkProvider handler : linkProviders) {
				// Add the filter to the list
				selectionFilters.add(handler.getFilterForSelection());
			}
		}
		return selectionFilters;
	}

	public void setSelectionFilters(
			List<IProblemsViewSelectionFilter> selectionFilters) {
		this.selectionFilters = selectionFilters;
	}

	public MarkerFilterDialog.FiltersTransferObject getCategoryFiltersSet() {
		// Loads the saved category filters the first time, or again after refreshForProjectChange
		// has cleared the cache.
		if(categoryFiltersSet == null) categoryFiltersSet = MarkerFilterDialog.loadSavedFilters();
		return categoryFiltersSet;
	}

	public void setCategoryFiltersSet(MarkerFilterDialog.FiltersTransferObject categoryFiltersSet) {
		this.categoryFiltersSet = categoryFiltersSet;
	}

	public Text getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(Text statusDescription) {
		this.statusDescription = statusDescription;
	}

	public ManageSupressedWarningsAction getManageWarningsAction() {
		return manageWarnings;
	}

	public ShowSelectedCategoriesAction getShowSelectedCategoriesAction() {
		return showSelectedCategoriesAction;
	}

	public ApplyWarningSuppressionAction getApplyWarningSuppressionAction() {
		return applyWarningSuppressionAction;
	}

	public CategorySelectionAction getCategorySelectionAction() {
		return categorySelectionAction;
	}

	public ShowAllAction getShowAllAction() {
		return showAllAction;
	}

	public IField getFolder() {
		return folder;
	}

	public IField getResource() {
		return resource;
	}

	public IField getLineNumber() {
		return lineNumber;
	}

	public IField getSeverityAndMessage() {
		return severityAndMessage;
	}

	public IField getCreationTime() {
		return creationTime;
	}

	public int getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObject(int selectedObject) {
		this.selectedObject = selectedObject;
	}

	public String getFilterTextString() {
		return filterTextString;
	}

	public void setFilterTextString(String filterTextString) {
		this.filterTextString = filterTextString;
	}

	public Text getFilterText() {
		return filterText;
	}

	public void setFilterText(Text filterText) {
		this.filterText = filterText;
	}

	public MenuOptionFilter getMenuOptionFilter() {
		return menuOptionFilter;
	}

	public void setMenuOptionFilter(MenuOptionFilter menuOptionFilter) {
		this.menuOptionFilter = menuOptionFilter;
	}

		
}

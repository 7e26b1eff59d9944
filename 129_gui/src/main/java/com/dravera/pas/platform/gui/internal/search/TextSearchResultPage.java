/*
 * Shows the matches of an AbstractTextSearchResult as a tree inside the search view, and opens
 * editors for the selected element's matches. Result events can arrive on search threads. They are
 * batched under this page's lock into a set of matches plus a clear flag, and one system UIJob
 * drains the batch on the UI thread. That job reschedules itself every 500 ms while updates remain
 * or the query is running. A PageBook switches between a one-row "searching" table and the tree,
 * depending on whether the query runs with no matches yet. setInput and the query listener use the
 * viewer, so createControl must run first.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.SubMenuManager;
import org.eclipse.jface.action.SubToolBarManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.search.ui.IQueryListener;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.ISearchResultPage;
import org.eclipse.search.ui.ISearchResultViewPart;
import org.eclipse.search.ui.NewSearchUI;
import org.eclipse.search.ui.SearchResultEvent;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.search.ui.text.FilterUpdateEvent;
import org.eclipse.search.ui.text.Match;
import org.eclipse.search.ui.text.MatchEvent;
import org.eclipse.search.ui.text.RemoveAllEvent;
import org.eclipse.search2.internal.ui.basic.views.INavigate;
import org.eclipse.search2.internal.ui.text.AnnotationManagers;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.progress.UIJob;

public class TextSearchResultPage extends Page implements ISearchResultPage {

	/**
	 * Scheduled only through scheduleUIUpdate, which with _isUIUpdateScheduled keeps at most one
	 * instance pending; the job reschedules itself rather than creating new ones.
	 */
	private class UpdateUIJob extends UIJob {

		public UpdateUIJob() {
			super(PASMessages.TextSearchResult_VIEW_MESSAGE_UpdatingResultsView);
			setSystem(true);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		public IStatus runInUIThread(final IProgressMonitor monitor) {

			Control control = getControl();

			// The page has no live control yet or any more, so there is nothing to draw into.
			if (control == null || control.isDisposed())
				return Status.OK_STATUS;

			// The clear runs before the updates, so matches posted after a RemoveAllEvent are
			// added to the emptied tree instead of being wiped by it.
			runBatchedClear();
			runBatchedUpdates();

			// The flag stays set while the job is rescheduled, so posts arriving meanwhile join
			// the current batch instead of starting another job.
			if (hasMoreUpdates() || isQueryRunning()) {
				schedule(500);
			} else {
				// Only this reset lets the next postUpdate or postClear create a fresh job.
				_isUIUpdateScheduled = false;
				updateBusyLabel();
				// Set by queryFinished; the first match is selected only if the user has selected
				// nothing by then.
				if (_scheduleEnsureSelection) {
					_scheduleEnsureSelection = false;
					AbstractTextSearchResult result = getInput();
					if (result != null && _viewer.getSelection().isEmpty())
						navigateNext();
				}
			}
			_viewPart.updateLabel();
			return Status.OK_STATUS;
		}
	}

	/**
	 * Returned by getDisplayedMatches when the page has no input.
	 */
	private static final Match[] EMPTY_MATCH_ARRAY = {};

	/**
	 * Volatile because the search threads and the UI job both read and write these flags.
	 */
	private volatile boolean _isUIUpdateScheduled;

	private volatile boolean _scheduleEnsureSelection;
	private PasDelegatingSearchTreeContentProvider _contentProvider;
	private Action _removeAllResultsAction;
	private Action _refreshAction;
	private StructuredViewer _viewer;
	private Composite _viewerContainer; // not used if we show the busy label
	private Control _busyLabel;
	private PageBook _pagebook;
	private boolean _isBusyShown;
	private ISearchResultViewPart _viewPart;
	/**
	 * Filled by postUpdate off the UI thread and drained by runBatchedUpdates; every access is
	 * synchronized on this page.
	 */
	private Set<Object> _batchedUpdates;
	/**
	 * Set by postClear and consumed by runBatchedClear under the same lock as _batchedUpdates.
	 */
	private boolean _batchedClearAll;
	private ISearchResultListener _listener;
	private IQueryListener _queryListener;
	private MenuManager _menu;
	private AbstractTextSearchResult _input;

	private int _currentLayout;
	/**
	 * The last tree selection; getAllMatches returns nothing while it is null.
	 */
	private TreeSelection currentSelectedMatch;
	private String _id;
	/**
	 * Replaced by createViewer, so the open listener and the context menu share the same instance.
	 */
	private SearchGoToAction searchGoToAction = new SearchGoToAction(this);
	private static Logger logger;
	public static final int FLAG_LAYOUT_TREE = 2;

	/**
	 * Lazily fetches the logger on first use and caches it in the static field.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(TextSearchResultPage.class);
		}
		return logger;
	}

	/**
	 * Builds the toolbar and menu actions and the listener that forwards result events, on
	 * whatever thread fires them, to handleSearchResultChanged.
	 */
	public TextSearchResultPage(int supportedLayouts) {
		_removeAllResultsAction = new RemoveMatchesActions(this);
		_refreshAction = new RefreshActions(this);

		_batchedUpdates = new HashSet<Object>();
		_batchedClearAll = false;
		_currentLayout = FLAG_LAYOUT_TREE;
		_listener = new ISearchResultListener() {
			public void searchResultChanged(SearchResultEvent e) {
				handleSearchResultChanged(e);
			}
		};
	}

	public TextSearchResultPage() {
		this(FLAG_LAYOUT_TREE);
	}

	/**
	 * Number of bits true in an integer
	 */
	private int countBits(int layoutFlags) {
		// Tests the low bit 32 times, shifting right each time. For example, 2 (binary 10) gives 1
		// and 6 (binary 110) gives 2.
		int bitCount = 0;

		// Assuming 32 bit
		for (int i = 0; i < 32; i++) {
			if ((layoutFlags % 2) == 1)
				bitCount++;
			layoutFlags >>= 1;
		}
		return bitCount;
	}

	// ////////////
	// ISearchResultPage
	// ////////////

	public void setID(String id) {
		_id = id;
	}

	public String getID() {
		return _id;
	}

	/**
	 * An empty label is shown while no search is set.
	 */
	public String getLabel() {
		AbstractTextSearchResult result = getInput();
		return result == null ? "" : result.getLabel(); //$NON-NLS-1$
	}

	/**
	 * Open an editor for the given selection and configure it suitably for the
	 * given matches.
	 *
	 * @param actuallySelectedObject the selected element
	 * @param match the match to show for the element
	 * @return tells whether the element was opened
	 * @throws PartInitException if the editor can't be opened
	 */
	protected boolean displayMatch(IStructuredSelection actuallySelectedObject,
			Collection<SearchInformation> match) throws PartInitException {

		return TextSearchExtManager.getInstance().openEditor(actuallySelectedObject, match);
	}

	/**
	 * The tree is expanded after each batch so newly added matches are visible without user
	 * action.
	 */
	protected void elementsChanged(Object[] objects) {
		_contentProvider.elementsChanged(objects);
		((TreeViewer) _viewer).expandAll();
	}

	/**
	 * Skipped before createControl. Feeding the same input back to the content provider makes it
	 * rebuild from scratch, and refresh then redraws the emptied tree.
	 */
	protected void clear() {
		if (_contentProvider != null) {
			TextSearchExtManager.getInstance().clearAnnotations();
			_contentProvider.inputChanged(_viewer, _input, _input);
			_viewer.refresh();
		}
	}

	/**
	 * Hash lookup lets the viewer find items for elements quickly during the frequent batched
	 * updates.
	 */
	protected void configureTreeViewer(TreeViewer viewer) {
		viewer.setUseHashlookup(true);
		TextSearchLabelProvider innerLabelProvider = new TextSearchLabelProvider(
				this);
		viewer.setLabelProvider(innerLabelProvider);
		_contentProvider = new PasDelegatingSearchTreeContentProvider(viewer);
		viewer.setContentProvider(_contentProvider);

		viewer.setSorter(new DelegatingViewerSorter());
	}

	/**
	 * When both elements are SearchInformation with the same non-null sorter id, the manager's
	 * sorter for that id decides. Mixed ids, non-SearchInformation elements or an unregistered id
	 * fall back to the default ViewerSorter comparison.
	 */
	private class DelegatingViewerSorter extends ViewerSorter {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// check if both SearchInformation are from same plugin

			if (e1 instanceof SearchInformation
					&& e2 instanceof SearchInformation) {

				String sorterElementId1 = ((SearchInformation) e1)
						.getSorterElementId();
				String sorterElementId2 = ((SearchInformation) e2)
						.getSorterElementId();

				if (sorterElementId1 != null
						&& sorterElementId1.equals(sorterElementId2)) {

					Optional<ViewerSorter> delegatingSorter = TextSearchExtManager
							.getInstance().getViewerSorter(sorterElementId1);

					if (delegatingSorter.isPresent()) {
						return delegatingSorter.get().compare(viewer, e1, e2);
					}
				}
			}

			return super.compare(viewer, e1, e2);

		}
	}

	/**
	 * Called each time the menu opens, because createControl sets remove-all-when-shown.
	 */
	protected void fillContextMenu(IMenuManager mgr) {
		mgr.add(searchGoToAction);
		mgr.add(new Separator());
		mgr.add(_removeAllResultsAction);
		mgr.add(_refreshAction);
	}

	// ////////////
	// IPage
	// ////////////

	public void createControl(Composite parent) {
		// The listener is created first because showBusyLabel and the listener's callbacks rely on
		// the controls built below.
		_queryListener = createQueryListener();

		// clean up previous contribution from other types of search page
		IToolBarManager tbm = getSite().getActionBars().getToolBarManager();
		// Removes every item from the shared parent toolbar, so only this page's actions remain
		// after fillToolbar.
		if (tbm instanceof SubToolBarManager)
			((SubToolBarManager) tbm).getParent().removeAll();

		_menu = new MenuManager(
				"org.eclipse.search.ui.views.SearchView"); //$NON-NLS-1$
		_menu.setRemoveAllWhenShown(true);
		_menu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});
		_pagebook = new PageBook(parent, SWT.NONE);
		_pagebook.setLayoutData(new GridData(GridData.FILL_BOTH));
		_busyLabel = createBusyControl();

		_viewerContainer = new Composite(_pagebook, SWT.NONE);
		_viewerContainer.setLayoutData(new GridData(GridData.FILL_BOTH));
		_viewerContainer.setSize(100, 100);
		_viewerContainer.setLayout(new FillLayout());
		createViewer(_viewerContainer, _currentLayout);
		// _isBusyShown starts false, so the tree container is shown until updateBusyLabel decides
		// otherwise.
		showBusyLabel(_isBusyShown);
		NewSearchUI.addQueryListener(_queryListener);
	}

	/**
	 * The busy control is a table with a single row holding the "searching" message.
	 */
	private Control createBusyControl() {
		Table busyLabel = new Table(_pagebook, SWT.NONE);
		TableItem item = new TableItem(busyLabel, SWT.NONE);
		item.setText(PASMessages.TextSearchResult_VIEW_MESSAGE_SearchingLabel);

		busyLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return busyLabel;
	}

	/**
	 * Synchronized so that concurrent posts from search threads cannot both see the flag unset and
	 * start two jobs.
	 */
	private synchronized void scheduleUIUpdate() {
		if (!_isUIUpdateScheduled) {
			_isUIUpdateScheduled = true;
			new UpdateUIJob().schedule();
		}
	}

	private IQueryListener createQueryListener() {
		return new IQueryListener() {
			// Query events may come from a non-UI thread, so the busy-label update is routed
			// through asyncExec.
			public void queryStarting(final ISearchQuery query) {
				asyncExec(new Runnable() {
					public void run() {
						updateBusyLabel();
						AbstractTextSearchResult result = getInput();
						if (result != null && result.getQuery().equals(query))
							return;

					}
				});
			}

			// A final pass picks up changes made after the last job run, and the ensure-selection
			// request selects the first match once results settle.
			public void queryFinished(ISearchQuery query) {
				scheduleUIUpdate(); // update for missed changes
				postEnsureSelection(); // ensure a selection
			}

			public void queryAdded(ISearchQuery query) {
				// do nothing
			}

			public void queryRemoved(ISearchQuery query) {
				// do nothing
			}
		};
	}

	protected void postEnsureSelection() {
		_scheduleEnsureSelection = true;
		scheduleUIUpdate();
	}

	/**
	 * The busy page appears only while the input's query is running with zero matches. Returning
	 * early when the state is unchanged avoids switching PageBook pages on every batch.
	 */
	private void updateBusyLabel() {
		AbstractTextSearchResult result = getInput();
		boolean shouldShowBusy = result != null
				&& NewSearchUI.isQueryRunning(result.getQuery())
				&& result.getMatchCount() == 0;
		if (shouldShowBusy == _isBusyShown)
			return;
		_isBusyShown = shouldShowBusy;
		showBusyLabel(_isBusyShown);
	}

	private void showBusyLabel(boolean shouldShowBusy) {
		if (shouldShowBusy) {
			_pagebook.showPage(_busyLabel);
		} else {
			_pagebook.showPage(_viewerContainer);
		}
	}

	public boolean isLayoutSupported(int layout) {
		if (FLAG_LAYOUT_TREE == layout)
			return true;
		return false;
	}

	/**
	 * Requires exactly one bit set and a supported layout. countBits(FLAG_LAYOUT_TREE) is
	 * countBits(2) = 1, so the method returns at the next check.
	 */
	public void setLayout(int layout) {
		Assert.isTrue(countBits(layout) == 1);
		Assert.isTrue(isLayoutSupported(layout));

		// do nothing if we only have one layout
		if (countBits(FLAG_LAYOUT_TREE) < 2)
			return;

		// do nothing if the layout is already active
		if (_currentLayout == layout)
			return;
		_currentLayout = layout;

		// The selection is saved before the old viewer is disposed and restored on the rebuilt
		// one, after the new control is laid out and given the input.
		ISelection selection = _viewer.getSelection();
		disconnectViewer();
		disposeViewer();
		createViewer(_viewerContainer, layout);
		_viewerContainer.layout(true);
		connectViewer(_input);
		_viewer.setSelection(selection, true);
		getViewPart().updateLabel();
	}

	private void disposeViewer() {
		_viewer.getControl().dispose();
		_viewer = null;
	}

	public int getLayout() {
		return _currentLayout;
	}

	/**
	 * Each new viewer gets the label and content providers, the toolbar items, a fresh go-to
	 * action as its open listener, and the context menu attached to its control.
	 */
	private void createViewer(Composite parent, int layout) {
		TreeViewer viewer = createTreeViewer(parent);
		_viewer = viewer;
		configureTreeViewer(viewer);

		IToolBarManager tbm = getSite().getActionBars().getToolBarManager();
		fillToolbar(tbm);
		tbm.update(false);

		// add an open listener for click. Double click is handled by the
		// OpenStrategy class.
		searchGoToAction = new SearchGoToAction(this);
		_viewer.addOpenListener(searchGoToAction);

		_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The viewer is always a TreeViewer here, so its selection is a TreeSelection.
				currentSelectedMatch = (TreeSelection) event.getSelection();
				searchGoToAction.setEnabled(searchGoToAction.isEnabled());
			}
		});
		Menu menu = _menu.createContextMenu(_viewer.getControl());
		_viewer.getControl().setMenu(menu);

		getViewPart().updateLabel();

	}

	/**
	 * SWT.MULTI allows several rows to be selected, but getAllMatches uses only the first selected
	 * element.
	 */
	protected TreeViewer createTreeViewer(Composite parent) {
		return new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
	}

	public void setFocus() {
		Control control = _viewer.getControl();
		if (control != null && !control.isDisposed()) {
			control.setFocus();
		}
	}

	/**
	 * The PageBook is the page's control, so disposal checks in UpdateUIJob and asyncExec test it
	 * rather than the tree.
	 */
	public Control getControl() {
		return _pagebook;
	}

	/*
	 * (non-Javadoc) Method declared in ISearchResultPage
	 */
	public void setInput(ISearchResult newSearch, Object viewState) {
		// Inputs of other ISearchResult types are ignored. Null is accepted and simply detaches
		// the current search.
		if (newSearch != null && !(newSearch instanceof AbstractTextSearchResult))
			return;
		// The old search is detached completely before the new one is attached: viewer input,
		// result listener and annotations.
		AbstractTextSearchResult oldSearch = _input;
		if (oldSearch != null) {
			disconnectViewer();
			oldSearch.removeListener(_listener);
			AnnotationManagers.removeSearchResult(getSite().getWorkbenchWindow(), oldSearch);
		}
		_input = (AbstractTextSearchResult) newSearch;
		if (_input != null) {
			AnnotationManagers.addSearchResult(getSite().getWorkbenchWindow(), _input);
			_input.addListener(_listener);
			connectViewer(_input);

			// A viewState produced by getUIState is a selection, and it is restored on the rebuilt
			// tree.
			if (viewState instanceof ISelection)
				_viewer.setSelection((ISelection) viewState, true);
			updateBusyLabel();
			scheduleUIUpdate();
		}
	}

	/*
	 * Method declared in ISearchResultPage
	 */
	public Object getUIState() {
		// The selection is returned as UI state, and setInput receives it back as viewState.
		return _viewer.getSelection();
	}

	private void connectViewer(AbstractTextSearchResult search) {
		_viewer.setInput(search);
	}

	private void disconnectViewer() {
		_viewer.setInput(null);
	}

	protected StructuredViewer getViewer() {
		return _viewer;
	}

	private boolean showMatch(final Collection<SearchInformation> match) {

		// A one-element array lets the anonymous runnable hand its result out. It stays false if
		// displayMatch throws.
		final boolean result[] = new boolean[1];

		if (getLogger().isTraceEnabled())
			getLogger().trace("Showing the match " + match);

		SafeRunner.run(new ISafeRunnable() {
			public void handleException(Throwable exception) {
				// Only PartInitException gets an error dialog. Other exceptions are handled by
				// SafeRunner's default handling, and the method returns false.
				if (exception instanceof PartInitException) {
					PartInitException pie = (PartInitException) exception;
					ErrorDialog.openError(
							getSite().getShell(),
							PASMessages.TextSearchNoEditorDialog_TITLE,
							PASMessages.TextSearchNoEditorDialog_MESSAGE_NoEditorMatch,
							pie.getStatus());
				}
			}

			public void run() throws Exception {
				result[0] = displayMatch(
						(IStructuredSelection) _viewer.getSelection(), match);
			}
		});

		return result[0];
	}

	/**
	 * Reacts only to structured selections in a tree viewer, where showMatches opens the first
	 * selected element's matches.
	 */
	protected void handleOpen(OpenEvent event) {
		final Viewer viewer = event.getViewer();
		ISelection sel = event.getSelection();
		if (viewer instanceof TreeViewer && sel instanceof IStructuredSelection) {
			if (showMatches())
				return;
		}
	}

	public AbstractTextSearchResult getInput() {
		return _input;
	}

	/**
	 * Each match is converted to its SearchInformation before the editor is opened. Returns false
	 * when there are no matches to show.
	 */
	public boolean showMatches() {

		Collection<PasSearchMatch> allMatches = getAllMatches();

		if (!allMatches.isEmpty()) {
			Collection<SearchInformation> searchInfo = new ArrayList<SearchInformation>(
					allMatches.size());

			for (PasSearchMatch pasSearchMatch : allMatches) {
				searchInfo.add(pasSearchMatch.getSearchInformation());
			}
			return showMatch(searchInfo);
		}

		return false;
	}

	/**
	 * Only the first selected element counts. The list stays empty when nothing is selected, when
	 * currentSelectedMatch is null, or when active filters make getDisplayedMatches return null.
	 * Each match is cast to PasSearchMatch.
	 */
	public Collection<PasSearchMatch> getAllMatches() {

		Collection<PasSearchMatch> allMatches = new ArrayList<PasSearchMatch>();

		IStructuredSelection selection = (IStructuredSelection) _viewer
				.getSelection();

		if (selection.size() > 0) {

			Object element = selection.getFirstElement();

			if (element != null) {

				Match[] matches = getDisplayedMatches(element);

				if (currentSelectedMatch != null && matches != null) {

					for (int i = 0; i < matches.length; i++) {

						allMatches.add((PasSearchMatch) matches[i]);
					}

					return allMatches;
				}
			}
		}
		return allMatches;
	}

	public Match[] getDisplayedMatches(Object element) {
		AbstractTextSearchResult result = getInput();
		if (result == null)
			return EMPTY_MATCH_ARRAY;

		// Tree elements wrap the real object, and the result keys its matches by that object, so
		// the wrapper is unwrapped before lookup.
		if (element instanceof SearchInformation) {
			SearchInformation info = (SearchInformation) element;
			element = info.getObject();
		}

		Match[] matches = result.getMatches(element);
		// Matches are returned only when getActiveMatchFilters is null. Otherwise the method
		// returns null, which callers must check.
		if (result.getActiveMatchFilters() == null)
			return matches;
		return null;
	}

	/**
	 * Unlike getDisplayedMatches, the element is looked up as given, without unwrapping
	 * SearchInformation. The navigator uses this count to find tree items with matches.
	 */
	public int getDisplayedMatchCount(Object element) {
		AbstractTextSearchResult result = getInput();
		if (result == null)
			return 0;
		if (result.getActiveMatchFilters() == null)
			return result.getMatchCount(element);
		return 0;
	}

	/*
	 * (non-Javadoc) Method declared on IPage (and Page).
	 */
	public void dispose() {
		if (_input != null) {
			TextSearchExtManager.getInstance().clearAnnotations();
			AnnotationManagers.removeSearchResult(getSite().getWorkbenchWindow(), _input);
			// setInput(null, null) runs while the control is alive, so the viewer and the result
			// listener are detached and _input becomes null. The listener removal below then only
			// applies when the control was already disposed.
			if (!getViewer().getControl().isDisposed()) {
				getViewer().setInput(null);
				setInput(null, null);
			}
		}
		NewSearchUI.removeQueryListener(_queryListener);
		_contentProvider.dispose();
		if (_input != null)
			_input.removeListener(_listener);
		_listener = null;
		_queryListener = null;
		_input = null;
		currentSelectedMatch = null;
		_viewer = null;
		// Clears the shared static state of TextSearchPageUtils together with this page.
		TextSearchPageUtils.INS.clear();
		super.dispose();
	}

	/**
	 * No state is persisted: both memento hooks are empty.
	 */
	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.Page#init(org.eclipse.ui.part.IPageSite)
	 */
	public void init(IPageSite pageSite) {

		// The menu manager is cast to SubMenuManager, and its parent menu is emptied before
		// super.init so contributions from other search pages do not remain.
		IMenuManager menuManager = pageSite.getActionBars().getMenuManager();
		// clean up previous contribution from other types of search page
		((SubMenuManager) menuManager).getParent().removeAll();

		super.init(pageSite);
	}

	/**
	 * Called by every createViewer, after createControl has emptied the parent toolbar.
	 */
	protected void fillToolbar(IToolBarManager tbm) {
		tbm.add(_removeAllResultsAction);
		tbm.add(new Separator());
		tbm.add(_refreshAction);
	}

	// /////
	// END IPage
	// /////

	public void setViewPart(ISearchResultViewPart part) {
		_viewPart = part;
	}

	protected ISearchResultViewPart getViewPart() {
		return _viewPart;
	}

	/**
	 * Runs on the thread that fired the event. Match events and filter updates both become
	 * updates, RemoveAllEvent becomes a clear, and other events are ignored.
	 */
	protected void handleSearchResultChanged(SearchResultEvent e) {
		if (e instanceof MatchEvent) {
			postUpdate(((MatchEvent) e).getMatches());

		} else if (e instanceof RemoveAllEvent) {
			postClear();
		} else if (e instanceof FilterUpdateEvent) {
			postUpdate(((FilterUpdateEvent) e).getUpdatedMatches());
		}
	}

	/**
	 * The set holds each match once, however often it is reported before the job runs. Each
	 * element is cast to PasSearchMatch.
	 */
	private synchronized void postUpdate(Match[] matches) {
		for (int i = 0; i < matches.length; i++) {

			PasSearchMatch match = (PasSearchMatch) matches[i];

			_batchedUpdates.add(match);
		}
		scheduleUIUpdate();
	}

	/**
	 * Runs on the UI thread while holding the lock, so posts from search threads wait until the
	 * batch is applied. An empty batch still reaches elementsChanged and expandAll.
	 */
	private synchronized void runBatchedUpdates() {

		elementsChanged(_batchedUpdates.toArray());
		_batchedUpdates.clear();
		updateBusyLabel();
	}

	/**
	 * Pending updates are dropped because the clear removes every element anyway.
	 */
	private synchronized void postClear() {
		_batchedClearAll = true;
		_batchedUpdates.clear();
		scheduleUIUpdate();
	}

	private synchronized boolean hasMoreUpdates() {
		return _batchedClearAll || _batchedUpdates.size() > 0;
	}

	private boolean isQueryRunning() {
		AbstractTextSearchResult result = getInput();
		if (result != null)
			return NewSearchUI.isQueryRunning(result.getQuery());
		return false;
	}

	/**
	 * The flag is consumed under the lock, but the label update and viewer refresh run outside it,
	 * so search threads are not blocked while the tree redraws.
	 */
	private void runBatchedClear() {
		synchronized (this) {
			if (!_batchedClearAll)
				return;
			_batchedClearAll = false;
			updateBusyLabel();
		}
		getViewPart().updateLabel();
		clear();
	}

	private void asyncExec(Runnable runnable) {
		final Control control = getControl();
		if (control == null || control.isDisposed())
			return;
		// Runs the task immediately when already on the control's display thread; otherwise it is
		// queued. The disposal check is repeated because the control may be disposed before the
		// queued task runs.
		Display currentDisplay = Display.getCurrent();
		if (currentDisplay != null && currentDisplay.equals(control.getDisplay()))
			runnable.run();
		else
			control.getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (!control.isDisposed())
						runnable.run();
				}
			});
	}
	 

	/**
	 * navigateNext ignores its direction and selects the first tree item that has displayed
	 * matches.
	 */
	private class ResultsViewNavigator implements INavigate {
		private TreeViewer _viewer;
		private TextSearchResultPage fPage;

		public ResultsViewNavigator(TextSearchResultPage p, TreeViewer viewer) {
			_viewer = viewer;
			fPage = p;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.search2.internal.ui.basic.views.INavigate#navigateNext(boolean)
		 */
		@Override
		public void navigateNext(boolean forward) {
			if (getFirstItem() != null)
				internalSetSelection(getFirstItem());
		}

		/**
		 * For each root, returns the root itself if it has matches; otherwise returns the first
		 * match found by following first children down from it.
		 */
		private TreeItem getFirstItem() {
			TreeItem[] roots = _viewer.getTree().getItems();
			if (roots.length == 0)
				return null;
			for (int i = 0; i < roots.length; i++) {
				if (hasMatches(roots[i]))
					return roots[i];
				TreeItem ti = getFirstChildWithMatches(roots[i]);
				if (ti != null)
					return ti;
			}
			return null;
		}

		/**
		 * Follows only the first child at each level. For example, under a root with children A
		 * and B, if A has no matches its first child is checked next, and B is never visited.
		 */
		private TreeItem getFirstChildWithMatches(TreeItem item) {
			TreeItem[] children = getChildren(item);
			if (children.length == 0)
				return null;
			TreeItem child = children[0];
			if (hasMatches(child))
				return child;
			return getFirstChildWithMatches(child);
		}

		/**
		 * The item is expanded first so its child TreeItems exist before they are read.
		 */
		private TreeItem[] getChildren(TreeItem item) {
			_viewer.setExpandedState(item.getData(), true);
			return item.getItems();
		}

		private boolean hasMatches(TreeItem item) {
			Object element = item.getData();
			if (element == null)
				return false;
			if (fPage.getDisplayedMatchCount(element) > 0)
				return true;
			return false;
		}

		private void internalSetSelection(TreeItem ti) {
			if (ti != null) {
				Object data = ti.getData();
				if (data != null) {
					ISelection selection = new StructuredSelection(data);
					_viewer.setSelection(selection, true);
				}
			}
		}
	}

	
	/**
	 * Builds a navigator for the current tree on each call. UpdateUIJob calls this when nothing is
	 * selected after a query finishes.
	 */
	private void navigateNext() {
		INavigate navigator = null;
		if (_viewer instanceof TreeViewer)
			navigator = new ResultsViewNavigator(this, (TreeViewer) _viewer);
		navigator.navigateNext(true);
	}
}

package com.dravera.pas.platform.interaspect.mapping.gui.editors.widget;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.TeamMenuManagement;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingPatternFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IUndecoratedTextProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.internal.navigator.NavigatorContentService;
import org.eclipse.ui.internal.navigator.extensions.NavigatorContentExtension;
import org.eclipse.ui.internal.navigator.extensions.SafeDelegateCommonLabelProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.CommonViewerSorter;
import org.eclipse.ui.navigator.INavigatorContentDescriptor;
import org.eclipse.ui.navigator.INavigatorContentService;
import org.eclipse.ui.navigator.INavigatorFilterService;

public class MappingCommonViewer extends CommonViewer {

	private final MappingSide side;
	private MappingPatternFilter patternFilter;
	private boolean hideSimpleStucts;
	private CompleteMappingEditorConstants.MappingType mappingType;
	private static Logger logger = null;
	IDoubleClickListener _dblClkListener = null;
	IMenuListener _menuListener = null;
	MenuManager _menuMgr = null;

	static private Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MappingCommonViewer.class);
		}
		return logger;
	}

	/**
	 * This creates a new MappingCommonViewer instance. The SWT style is always 'SWT.MULTI | SWT.H_SCROLL |
	 * SWT.V_SCROLL | SWT.BORDER'.
	 * 
	 * @param viewerId
	 *            the id of the viewer
	 * @param aParent
	 *            the parent of this viewer
	 * @param side
	 *            the side of the mapping tree which is shown in this viewer
	 * @param partSite
	 *            The part site of the mapping editor
	 */
	public MappingCommonViewer(String viewerId, final Composite aParent, MappingSide side,
			final IWorkbenchPartSite partSite, Project project) {

		// The style is fixed here, so callers cannot choose it.
		super(viewerId, aParent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		this.side = side;

		addDoubleClick();

		// Content service and label provider
		INavigatorContentService contentService = getNavigatorContentService();
		// Redraw is switched off so that adding filters, changing the sorter and setting the input
		// repaint once, when setRedraw(true) is called after setInput.
		contentService.createCommonDescriptionProvider();

		getControl().setRedraw(false);

		INavigatorFilterService filterService = contentService.getFilterService();
		for (ViewerFilter filter : filterService.getVisibleFilters(true)) {
			addFilter(filter);
		}

		// Hash lookup lets findItem locate an element's item by equals/hashCode instead of
		// scanning the tree, which the fast path in find relies on.
		setUseHashlookup(true);
		setSorter(new CommonViewerSorter());
		setInput(project);
		getControl().setRedraw(true);

		initContextMenu(partSite);

	}

	/**
	 * Returns the side of this viewer.
	 * 
	 * @return side
	 */
	public MappingSide getSide() {
		return side;
	}

	public void setPatternFilter(MappingPatternFilter patternFilter) {
		this.patternFilter = patternFilter;
	}

	public boolean isFilterActive() {
		// Throws NullPointerException until setPatternFilter has been called, and again after
		// dispose, which clears the filter.
		return patternFilter.isActive();
	}

	public void setHideSimpleStucts(boolean hideSimpleStucts) {
		this.hideSimpleStucts = hideSimpleStucts;
	}

	public boolean isHideSimpleStucts() {
		return hideSimpleStucts;
	}

	/**
	 * @return the mappingType
	 */
	public CompleteMappingEditorConstants.MappingType getMappingType() {
		return mappingType;
	}

	/**
	 * @param mappingType
	 *            the mappingType to set
	 * @throws Exception
	 */
	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) throws Exception {
		this.mappingType = mappingType;
		// The cast assumes the content service is the internal NavigatorContentService
		// implementation. The method also throws if any visible extension's label provider is not
		// a SafeDelegateCommonLabelProvider.
		NavigatorContentService service = (NavigatorContentService) getNavigatorContentService();
		for (INavigatorContentDescriptor descriptor : service.getVisibleExtensions()) {
			NavigatorContentExtension extension = service.getExtension(descriptor);
			Object labelProvider = extension.getLabelProvider();
			Object delegateLabelProvider = getDelegateLabelProvider(labelProvider);
			if (delegateLabelProvider instanceof IMappingTypeAware) {
				((IMappingTypeAware) delegateLabelProvider).setMappingType(mappingType);
			}
		}
	}

	public boolean exists(Object elementToReveal) {

		if (internalExpand(elementToReveal, false) != null) {
			return true;
		} else {
			return false;
		}
	}

	public void expand(Object elementToExpand) {

		Object item = find(elementToExpand);

		if (item != null) {

			// expand and reval
			reveal(item);
			setExpandedState(item, true);
		}
	}

	public void select(Object elementToSelect) {

		long start = System.currentTimeMillis();

		if (elementToSelect != null) {
			// The element is selected directly first. If find then locates an item, the selection
			// is set again to the item's data, which can be a different object from the element
			// passed in.
			setSelection(new StructuredSelection(elementToSelect), true);
		}

		Object item = find(elementToSelect);

		if (item != null) {

			// select and reveal
			setSelection(new StructuredSelection(item), true);

			long finish = System.currentTimeMillis();
			if (getLogger().isInfoEnabled()) {
				long time = finish - start;
				getLogger().info(String.format("Element selected in a mapping tree in %s ms", time));
			}
		}

		// Focus moves to the tree even when nothing was found or the element was null.
		getControl().forceFocus();
	}

	/**
	 * Return the label of the element without decorations. If no label provider supports undecorated text for the
	 * element, null is returned.
	 * @return String
	 */
	public String getUndecoratedText(Object element) {
		try {
			NavigatorContentService service = (NavigatorContentService) getNavigatorContentService();
			Collection<?> extensions = service.findPossibleLabelExtensions(element);
			for (Object extension : extensions) {
				NavigatorContentExtension navigatorContentExtension = (NavigatorContentExtension) extension;
				Object labelProvider = navigatorContentExtension.getLabelProvider();
				Object delegateLabelProvider = getDelegateLabelProvider(labelProvider);
				// The first extension that returns non-null text wins, so the order of the
				// extensions decides the result.
				if (delegateLabelProvider instanceof IUndecoratedTextProvider) {
					String undecoratedText = ((IUndecoratedTextProvider) delegateLabelProvider).getUndecoratedText(element);
					if (undecoratedText != null) {
						return undecoratedText;
					}
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}

	@Override
	public void add(Object parentElement, Object childElement) {
		// Every change to the tree's structure or content clears the pattern filter's caches
		// first, so the filter never works from results computed for the previous tree. Any new
		// override that changes content should do the same.
		clearCaches();
		super.add(parentElement, childElement);
	}

	@Override
	public void add(Object parentElementOrTreePath, Object[] childElements) {
		clearCaches();
		super.add(parentElementOrTreePath, childElements);
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		clearCaches();
		super.inputChanged(input, oldInput);
	}

	@Override
	public void insert(Object parentElement, Object childElement, int position) {
		clearCaches();
		super.insert(parentElement, childElement, position);
	}

	@Override
	public void refresh() {
		clearCaches();
		super.refresh();
	}

	@Override
	public void refresh(boolean updateLabels) {
		clearCaches();
		super.refresh(updateLabels);
	}

	@Override
	public void refresh(Object element) {
		clearCaches();
		super.refresh(element);
	}

	@Override
	public void refresh(Object element, boolean updateLabels) {
		clearCaches();
		super.refresh(element, updateLabels);
	}

	@Override
	public void remove(Object element) {
		clearCaches();
		super.remove(element);
	}

	@Override
	public void remove(Object parent, Object[] childElements) {
		clearCaches();
		super.remove(parent, childElements);
	}

	@Override
	public void remove(Object[] elementsOrTreePaths) {
		clearCaches();
		super.remove(elementsOrTreePaths);
	}

	@Override
	public void replace(Object parentElementOrTreePath, int index, Object element) {
		clearCaches();
		super.replace(parentElementOrTreePath, index, element);
	}

	@Override
	public void setChildCount(Object elementOrTreePath, int count) {
		clearCaches();
		super.setChildCount(elementOrTreePath, count);
	}

	@Override
	public void setContentProvider(IContentProvider contentProvider) {
		clearCaches();
		super.setContentProvider(contentProvider);
	}

	@Override
	public void setHasChildren(Object elementOrTreePath, boolean hasChildren) {
		clearCaches();
		super.setHasChildren(elementOrTreePath, hasChildren);
	}

	/**
	 * Does nothing, so the mapping tree has no drag and drop support.
	 */
	protected void initDragAndDrop() {
	}

	@Override
	protected void handleTreeExpand(TreeEvent event) {
		long start = System.currentTimeMillis();
		super.handleTreeExpand(event);
		long finish = System.currentTimeMillis();
		if (getLogger().isInfoEnabled()) {
			long time = finish - start;
			// Only expansions slower than one second are logged.
			if (time > 1000) {
				Object item = event.item;
				String text = item instanceof TreeItem ? ((TreeItem) item).getText() : item.toString();
				getLogger().info(String.format("Item %s expanded in %s ms", text, time));
			}
		}
	}

	private void addDoubleClick(){
		_dblClkListener = new IDoubleClickListener() {
		      @Override
		      public void doubleClick(DoubleClickEvent event) {
		          final IStructuredSelection selection =
		              (IStructuredSelection) event.getSelection();
		          final Object _selection = selection.getFirstElement(); 
		          if (isExpandable(_selection)) {
		            setExpandedState(_selection, !getExpandedState(_selection));    // toggle expand state of this item
		          }
		      }
		    };		    
		addDoubleClickListener(_dblClkListener);		
	}
	
	private void initContextMenu(final IWorkbenchPartSite partSite) {

		String _viewerId = getNavigatorContentService().getViewerId();
		_menuMgr = new MenuManager("#PopupMenu", _viewerId);
		// With setRemoveAllWhenShown the menu is emptied each time it is shown. The listener
		// therefore re-adds the "additions" separator every time so that contributions registered
		// through the part site have a place to go.
		_menuMgr.setRemoveAllWhenShown(true);
		_menuListener = new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				// When the Context Menu is shown then the selection which was made at a prior level
				// is propagated. This saves you from having to perform global -> local -> global selection propagation.
				MappingCommonViewer.this.setSelection(getSelection());
				manager.add(new Separator("additions"));
			}
		};
		_menuMgr.addMenuListener(_menuListener);
		Menu menu = _menuMgr.createContextMenu(getControl());
		// setting the Menu to the SWT control
		getControl().setMenu(menu);
		Menu mappingContextMenu = getControl().getMenu();
		TeamMenuManagement.addListener(mappingContextMenu,
				TeamMenuManagement.TEAM_MENU_ITEMS_TO_BE_REMOVED_INC_TEAM, false);
		// register the Menu with the window
		partSite.registerContextMenu(_menuMgr, this);
	}

	/**
	 * Shows the expanded tree until the element given is reached. This method returens the object used by the tree which
	 * is always the same as the given object. In some cases a wrapper is created for the given object but the internal
	 * object is returned by this method. This method tries to avoid expanding the full tree.
	 * 
	 * It is of course not possible to analyze all possible expanders, so in some cases we still have to expand the
	 * complete tree.
	 * 
	 * @param elementToFind
	 * @return object
	 */
	private Object find(Object elementToFind) {
		if (elementToFind == null) {
			return null;
		}

		// try to get the element without expanding all tree elements
		Widget item = findItem(elementToFind);
		// Fast path: an item already exists for the element, so only its path is revealed and the
		// full expansion below is skipped.
		if (item != null) {
			// getPath searches only items that exist, so it can return null, for example when the
			// item is hidden under a collapsed parent whose children were never created. The
			// reveal is then skipped.
			List<Object> path = getPath(getTree().getItems(), elementToFind);
			if (path != null) {
				reveal(new TreePath(path.toArray()));
			}
			Object data = item.getData();
			setExpandedState(data, true);
			return data;
		}

		// The only way to expand/reveal several nodes in a tree simultaneously is to set all items in a list (SWT API)
		// and then collapse all remaining expanded items. The search for these items is as inefficient as expanding all,
		// so we need to redraw and use a truely heavyweight implementation.
		getControl().setRedraw(false);
		// First: save the basic expansion of the tree
		Set<Object> expanded = new HashSet<Object>(Arrays.asList(getExpandedElements()));
		// Second: expand the object which is focused on
		if (!expanded.contains(elementToFind)) {
			expanded.add(elementToFind);
		}
		// Third: expand elements
		expandAll();
		setExpandedElements(expanded.toArray());
		List<Object> path = getPath(getTree().getItems(), elementToFind);
		// Fourth: close down remaining elements
		for (Object d : getExpandedElements()) {
			// Collapses what expandAll opened, keeping the elements expanded before the search and
			// the ancestors of the target. When path is null, only the saved set stays open.
			if (!expanded.contains(d) && (path == null || !path.contains(d))) {
				setExpandedState(d, false);
			}
		}
		// Fifth: reveal the object
		if (path != null) {
			reveal(new TreePath(path.toArray()));
		}
		// Redraw comes back on only when this point is reached. An exception thrown between
		// setRedraw(false) and here leaves redraw off.
		getControl().setRedraw(true);
		item = findItem(elementToFind);
		return item == null ? null : item.getData();
	}

	/**
	 * Depth-first search over existing tree items. The path runs from a root element down to
	 * objectToFind, with objectToFind last; for root A, child B and target C, the result is [A, B,
	 * C]. Ancestors are added at index 0, which is cheap on the LinkedList. Null means the element
	 * is not among the created items. objectToFind must not be null.
	 */
	private List<Object> getPath(TreeItem[] rootItems, Object objectToFind) {
		for (TreeItem i : rootItems) {
			// Items whose data is null are skipped as matches, but their children are still
			// searched.
			if (i.getData() != null && objectToFind.equals(i.getData())) {
				List<Object> path = new LinkedList<Object>();
				path.add(objectToFind);
				return path;
			} else {
				List<Object> path = getPath(i.getItems(), objectToFind);
				if (path != null) {
					path.add(0, i.getData());
					return path;
				}
			}
		}
		return null;
	}

	/**
	 * Reads the private delegateLabelProvider field of SafeDelegateCommonLabelProvider by
	 * reflection, because the wrapper does not expose the provider it wraps. The argument must be
	 * a SafeDelegateCommonLabelProvider; any other object makes Field.get throw. A renamed field
	 * throws NoSuchFieldException, which setMappingType passes to its caller and
	 * getUndecoratedText logs before returning null.
	 */
	private Object getDelegateLabelProvider(Object labelProvider) throws Exception {
		Field delegateLabelProviderField = SafeDelegateCommonLabelProvider.class
				.getDeclaredField("delegateLabelProvider");
		delegateLabelProviderField.setAccessible(true);
		return delegateLabelProviderField.get(labelProvider);
	}

	private void clearCaches() {
		if (patternFilter != null) {
			patternFilter.clearCaches();
		}
	}

	@Override
	public void dispose() {
		patternFilter = null;
		// Cleanup order: the filter is dropped first, so any refresh triggered while tearing down
		// skips clearing the filter's caches. Then element mappings and both listeners are removed
		// before super.dispose. _menuMgr is null, and this throws, if the constructor failed
		// before initContextMenu ran.
		super.unmapAllElements();
		removeDoubleClickListener(_dblClkListener);
		_dblClkListener = null;
		_menuMgr.removeMenuListener(_menuListener);
		_menuListener = null;
		super.dispose();
	}

	@Override
	protected void handleLabelProviderChanged(LabelProviderChangedEvent event) {
		// Label changes are applied only while the input is an EObject in the active project. In
		// every other case, including a null input, the event is dropped.
		if ((getInput() != null) && (getInput() instanceof EObject) && 
				PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EObject)getInput())){
			super.handleLabelProviderChanged(event);
		}
	}
	
	@Override
	public void collapseAll() {
		super.collapseAll();
		// Caches are cleared after collapsing rather than before, so the filter does not keep
		// results from the expanded state.
		clearCaches();
	}

}

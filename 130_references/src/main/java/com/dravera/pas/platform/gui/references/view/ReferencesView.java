/*
 * Shows cross-reference results as a filter field above a left/right split: the left table lists
 * result categories and the right table shows the selected category's rows, built by that
 * category's table renderer. setResult stores the category list and the searched bean, clears the
 * right table and feeds the list back into the left table, whose first row is then selected; that
 * selection triggers handleLeftHandSelection, which asks the renderer to create the right-hand
 * columns. Typing in the filter field updates _filterTextString and refreshes the right table
 * through TextFilter. Toolbar actions change _result in place or run the search again through
 * CrossReferenceController. createPartControl must run before setResult, clear or resetRightSide,
 * because they use the viewers it creates.
 */
package com.dravera.pas.platform.gui.references.view;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.references.actions.GoToAction;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer.RendererType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.part.ViewPart;

public class ReferencesView extends ViewPart {

	/**
	 * CrossReferenceController passes the same literal string to showView instead of using this
	 * constant, so the two values must be changed together.
	 */
	public final static String VIEW_ID = "com.dravera.pas.platform.gui.references.view.ReferencesView";//$NON-NLS-1$

	private TableViewer _leftViewer;
	private TableViewer _rightViewer;
	/**
	 * Same list object that setResult received; it is the left viewer's input, and the remove
	 * actions change it in place.
	 */
	private List<ICrossReferenceCategory> _result;
	/**
	 * Last category picked on the left. Selecting the same object again does not rebuild the right
	 * columns, and the double-click handler uses this category's renderer.
	 */
	private ICrossReferenceCategory _previousSelection = null;
	private String _displayName;
	/**
	 * Kept for RefreshAction and getProject; clear sets it to null, which turns refresh into a
	 * no-op.
	 */
	private CrossReferenceBean _crossReferenceBean;
	private Text _filterText;
	/**
	 * Copy of the filter field read by TextFilter; null or empty shows every row.
	 */
	private String _filterTextString;

	public ReferencesView() {
		super();
	}

	/**
	 * Set the result.
	 *
	 * @param result the result.
	 * @param bean the CrossReferenceBean
	 */
	public void setResult (List<ICrossReferenceCategory> result, CrossReferenceBean bean) {
		// bean must not be null because getDisplayName is called on it; the controller calls this
		// only after its own null check.
		_crossReferenceBean = bean;
		_result = result;

		// store name of object for window title
		_displayName = bean.getDisplayName();

		// reset right side for selected category
		resetRightSide();

		// set message
		String message = NLS.bind(Messages.ReferencesView_LABEL_ResultsFor, new String[] { _displayName });
		setContentDescription(message);
	}

	/*
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(final Composite parent) {

		//Remove margins
		GridLayout layout = new GridLayout();
		// Margins and spacing are zero so the filter field and the sash sit flush against the
		// view's edges.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL,GridData.FILL, true, true));

		// Filter text field for table
		_filterText = new Text(parent, SWT.BORDER);
		_filterText.setLayoutData(new GridData( GridData.FILL, GridData.BEGINNING, true, false));
		_filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);
		// Each key release copies the text, refreshes the right viewer so TextFilter runs again,
		// and then reapplies the look and feel, since refresh redraws the rows.
		_filterText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased (KeyEvent e) {
				_filterTextString=_filterText.getText();
				_rightViewer.refresh();
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_rightViewer.getTable());
			}
		});
		// Stays disabled until a category is selected on the left, because filtering needs that
		// category's renderer.
		_filterText.setEnabled(false);

		// create panes
		final SashForm sash =  new SashForm(parent, SWT.HORIZONTAL );

		sash.setLayoutData(new GridData(GridData.FILL,GridData.FILL, true, true));
		sash.setLayout(new GridLayout());

		final Composite c1 = new Composite(sash, SWT.NONE);
		//Initialize the layout of the table with for automatic resize...
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		c1.setLayout(tableColumnLayout);

		// The left table gets its own composite with a TableColumnLayout so its one column can be
		// sized by weight.
		_leftViewer = new TableViewer(c1, SWT.NONE);
		StructuredItemProvider itemProvider = new StructuredItemProvider();
		_leftViewer.setLabelProvider(itemProvider);
		_leftViewer.setContentProvider(itemProvider);
		// Runs before the selection listener is attached and before the right viewer exists. If
		// _result is still null, getElements returns nothing and the zero-results placeholder row
		// is shown.
		setLeftHandViewerInput();
		_leftViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				StructuredSelection sel = (StructuredSelection) event.getSelection();
				//Disable the Filter text if nothing is selected on the left side
				if (sel.isEmpty()) {
					_filterText.setEnabled(false);
				} else {
					_filterText.setEnabled(true);
				}

				ICrossReferenceCategory res = (ICrossReferenceCategory) sel.getFirstElement();

				// Compares by object identity. An empty selection gives null, and
				// handleLeftHandSelection ignores a null category.
				if (_previousSelection == null || _previousSelection != res) {

					handleLeftHandSelection(parent, sash, res);

				}

				// Recorded even when null, so the next non-null selection always rebuilds the
				// right side.
				_previousSelection = res;

			}
		});

		// Orders categories in ascending priority, so getElementAt(0) is the lowest priority. The
		// placeholder returns a null priority, but it is only ever the single element of a
		// singleton list, so compare never runs on it.
		_leftViewer.setComparator(new ViewerComparator() {

			/*
			 * @see ViewerComparator.compare(Viewer, Object, Object)
			 */
			@SuppressWarnings("nls")
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				final ICrossReferenceCategory t1 = (ICrossReferenceCategory) e1;
				final ICrossReferenceCategory t2 = (ICrossReferenceCategory) e2;

				return t1.getPriority().compareTo(t2.getPriority());
			}
		});

		// The right table becomes the sash's second child, so the 20/80 weights split the left
		// composite and the right table.
		createTableViewer(sash);

		// Set the relative width (%) of the sash array elements
		sash.setWeights(new int[]{ 20, 80 });


		//Set the one and only column for the left side, calculate the real size of the Sash form in order to set the best width for the only column
		String titles[] = { "" };
		// This width is only the starting width; the ColumnWeightData set below lets the layout
		// stretch the column to fill the composite, with a minimum of 200 pixels.
		int bounds[] = { sash.getBounds().width };

		TableColumn col = createTableViewerColumn(_leftViewer, titles[0], bounds[0], 0);

		// Initial table sizing
		tableColumnLayout.setColumnData(col, new ColumnWeightData(100, 200, false));

		createToolbar();
	}

	private void createTableViewer (final Composite parent) {
		//Right Table Viewer
		_rightViewer = new TableViewer(parent, SWT.MULTI | SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER | SWT.H_SCROLL);
		// The right rows belong to the category held in _previousSelection, so that category's
		// table renderer navigates to the first double-clicked element.
		_rightViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick (final DoubleClickEvent event) {
				ISelection sel = event.getSelection();

				if (sel instanceof StructuredSelection) {
					StructuredSelection ssel = (StructuredSelection) sel;
					Object o = ssel.getFirstElement();
					_previousSelection.getRenderer(RendererType.TABLE).goTo(o);
				}
			}
		});

		// create the table
		Table table = _rightViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Custom EraseItem painting gives the right table the look and feel applied elsewhere in
		// this view.
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		GridData gridData = new GridData (  );
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;

		_rightViewer.getControl().setLayoutData ( gridData );
		// Because of this filter, every refresh of the right viewer hides rows that TextFilter
		// rejects.
		_rightViewer.addFilter(new TextFilter());
		// The context menu is rebuilt on every selection change: the old menu is removed first,
		// and a new one holding GoToAction and the renderer's own entries is attached only when
		// the selected category has a table renderer.
		_rightViewer.addSelectionChangedListener(new ISelectionChangedListener () {
			@Override
			public void selectionChanged (final SelectionChangedEvent event) {


				_rightViewer.getTable().setMenu(null);
				// Reads the category from the left viewer's current selection rather than from
				// _previousSelection.
				StructuredSelection sel = (StructuredSelection) _leftViewer.getSelection();
				ICrossReferenceCategory cat = (ICrossReferenceCategory) sel.getFirstElement();
				ICrossReferenceTableRenderer res = null;
				if (cat!=null) {
					res = (ICrossReferenceTableRenderer) cat.getRenderer(RendererType.TABLE);
				}
				if (res!=null) {
					MenuManager popManager = new MenuManager ();
					popManager.removeAll();

					Menu menu = popManager.createContextMenu(_rightViewer.getTable());
					_rightViewer.getTable().setMenu(menu);

					popManager.add(new GoToAction(res, getRightViewer()));
					res.updateMenu(popManager);
				}
			}
		});

	}

	/**
	 * Handles left hand selection
	 * @param parent
	 * @param sash
	 * @param cat
	 */
	private void handleLeftHandSelection (final Composite parent, final SashForm sash, final ICrossReferenceCategory cat) {
		// Old columns are disposed before createContents so that switching categories does not
		// leave earlier columns behind. A null category, or one with no table renderer such as the
		// placeholder, leaves the right side unchanged.
		ICrossReferenceTableRenderer res = null;

		if (cat != null) {
			res = (ICrossReferenceTableRenderer) cat.getRenderer(RendererType.TABLE);
		}

		if (res != null) {
			// first dispose all Columns
			for (TableColumn column : _rightViewer.getTable().getColumns()) {
				column.dispose();
			}

			// then create new columns
			res.createContents(_rightViewer);
			_filterText.setEnabled(true);
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_rightViewer.getTable());
		}
	}
	
	/**
	 * Clears all displayed contents.
	 */
	public void clear () {
		// Acts only once the view is built and has input. After it runs, the input is null, so a
		// second call does nothing. _result and _previousSelection are left as they are.
		if (_leftViewer != null && _leftViewer.getInput()!=null) {
			setContentDescription("");
			_leftViewer.setInput(null);
			_leftViewer.refresh();
			// setInput on a JFace viewer requires a content provider. This class never sets one on
			// the right viewer, so the guard skips the call until one has been installed
			// elsewhere.
			if(_rightViewer.getContentProvider() != null) {
				_rightViewer.setInput(null);
			}
			_rightViewer.refresh();
			_crossReferenceBean=null;
		}
	}

	/**
	 * @return the viewer of the right side
	 */
	public TableViewer getTableViewer () {
		return _rightViewer;
	}

	/**
	 * Creates the toolbar actions
	 */
	private void createToolbar () {
		// Toolbar order is remove one, remove all, a separator, then refresh.
		IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();

		mgr.add(new RemoveSingleAction());
		mgr.add(new RemoveAllAction());
		mgr.add(new Separator());
		mgr.add(new RefreshAction());

	}

	/**
	 * Clears the right table and reloads the left one from _result. Reselecting the first category
	 * rebuilds the right columns through the selection listener only when that category is a
	 * different object from _previousSelection.
	 */
	void resetRightSide() {
		// first dispose all Columns
		for (TableColumn column : _rightViewer.getTable().getColumns()) {
			column.dispose();
		}
		if(_rightViewer.getContentProvider() != null) {
			_rightViewer.setInput(null);
		}
		setLeftHandViewerInput();

	}
	/*
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus () {
		_leftViewer.getControl().setFocus();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setContentDescription(java.lang.String)
	 */
	@Override
	public void setContentDescription(final String desc) {
		// Made public so CrossReferenceController, in another package, can set the header text.
		super.setContentDescription(desc);
	}

	/**
	 * Columns are fixed, neither resizable nor movable; for the left table the TableColumnLayout
	 * controls the final width.
	 */
	private TableColumn createTableViewerColumn (final TableViewer viewer, final String title, final int bound, final int colNumber) {

		final TableColumn viewerColumn = new TableColumn(viewer.getTable(), SWT.NONE);
		viewerColumn.setText(title);
		viewerColumn.setWidth(bound);
		viewerColumn.setResizable(false);
		viewerColumn.setMoveable(false);

		return viewerColumn;
	}

	private StructuredViewer getLeftViewer () {
		return _leftViewer;
	}

	private StructuredViewer getRightViewer () {
		return _rightViewer;
	}

	/**
	 * Runs the stored search again through CrossReferenceController, which brings this view to the
	 * front and calls setResult with fresh categories; after that the filter is reset.
	 */
	class RefreshAction extends Action {
		public RefreshAction () {
			super("", Action.AS_PUSH_BUTTON); //$NON-NLS-1$
			setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/refresh.gif"));
			setToolTipText(Messages.Action_Refresh);
		}

		@Override
		public void run () {
			if (_crossReferenceBean==null) {
				return;
			}
			else {
				CrossReferenceController.runCrossReference(_crossReferenceBean);
				// Setting the text from code fires no keyReleased event, so _filterTextString is
				// cleared separately before the refresh.
				_filterText.setText("");
				_filterTextString="";
				_rightViewer.refresh();
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_rightViewer.getTable());
			}
		}
	}

	/**
	 * Removes the first selected category from the shared _result list and reloads both sides. The
	 * first remaining category is then selected; if none remain, the placeholder row appears.
	 * Removing the placeholder or a null selection leaves _result unchanged.
	 */
	class RemoveSingleAction extends Action{
		public RemoveSingleAction (){
			super("", Action.AS_PUSH_BUTTON); //$NON-NLS-1$
			Image folderImg = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_ELCL_REMOVE);
			ImageDescriptor desc = ImageDescriptor.createFromImage(folderImg);
			setImageDescriptor(desc);
			setToolTipText(Messages.Action_Remove_Match);
		}

		@Override
		public void run (){
			ISelection sel = getLeftViewer().getSelection();
			if (sel instanceof IStructuredSelection){
				IStructuredSelection ssel = (IStructuredSelection) sel;

				ICrossReferenceCategory crr = (ICrossReferenceCategory) ssel.getFirstElement();
				if (_result == null) {
					return;
				}
				_result.remove(crr);
				getLeftViewer().refresh();
				resetRightSide();
			}
		}
	}

	class RemoveAllAction extends Action{
		public RemoveAllAction (){
			super("", Action.AS_PUSH_BUTTON); //$NON-NLS-1$
			Image folderImg = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_ELCL_REMOVEALL);
			ImageDescriptor desc = ImageDescriptor.createFromImage(folderImg);
			setImageDescriptor(desc);
			setToolTipText(Messages.Action_Remove_All_Matches);
		}

		@Override
		public void run (){
			// With no result set there is nothing to remove. This throws when the list cannot be
			// changed.
			if (_result == null) {
				return;
			}
			_result.clear();
			getLeftViewer().refresh();
			resetRightSide();
		}
	}

	/**
	 * Serves as both content and label provider for the left table, taking the text and image from
	 * each category.
	 */
	private class StructuredItemProvider implements IStructuredContentProvider,ILabelProvider {

		@Override
		public void inputChanged (final Viewer viewer, final Object oldInput, final Object newInput) { //nothing to do
		}

		@Override
		public Object[] getElements (final Object inputElement) {
			// Duplicates are removed through a HashSet using equals and hashCode, which loses the
			// list order; for example [A, B, A] gives {A, B}. The viewer comparator then sorts the
			// rows by priority. Input that is null or not a List yields an empty array.
			if (inputElement != null && inputElement instanceof List<?>) {
				List<ICrossReferenceCategory> objRes = (List<ICrossReferenceCategory>) inputElement;
				List<ICrossReferenceCategory> myList = new ArrayList<ICrossReferenceCategory>();
				// remove duplicate entries in list
				myList.addAll(objRes);
				Set<ICrossReferenceCategory> mySet = new HashSet<ICrossReferenceCategory>(myList);
				return mySet.toArray();
			}
			return Collections.EMPTY_LIST.toArray();
		}

		@Override
		public void addListener (final ILabelProviderListener listener) {//nothing to do
		}

		@Override
		public boolean isLabelProperty (final Object element, final String property) {
			return false;
		}

		@Override
		public void removeListener (final ILabelProviderListener listener) {// nothing to do
		}

		@Override
		public void dispose () {
			// nothing to do
		}

		@Override
		public Image getImage (final Object element) {

			if (element instanceof ICrossReferenceCategory) {
				ICrossReferenceCategory res  = (ICrossReferenceCategory) element;
				return res.getImage();
			}
			return null;
		}

		@Override
		public String getText (final Object element) {

			if (element instanceof ICrossReferenceCategory) {
				ICrossReferenceCategory res = (ICrossReferenceCategory) element;
				return res.getText();
			}
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Returns the Project
	 * @return IPasProject
	 */
	public IPasProject getProject(){
		// Returns null before any result is set and after clear.
		if(_crossReferenceBean!=null){
			return _crossReferenceBean.getProject();
		}
		return null;
	}
	
	/**
	 * ViewerFilter for the Data
	 */
	class TextFilter extends ViewerFilter {
		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			// An empty filter accepts every row without asking any renderer.
			if(_filterTextString==null || _filterTextString.length()==0){
				return true;
			}
			ISelection sel = _leftViewer.getSelection();
			if(sel!=null){
				ICrossReferenceCategory crr = (ICrossReferenceCategory) ((StructuredSelection) sel).getFirstElement();
				// Matching is left to the table renderer of the first category selected on the
				// left, so each category decides which of its rows match the text.
				return ((ICrossReferenceTableRenderer)crr.getRenderer(RendererType.TABLE)).matchFilterText(_filterTextString,element);
			}
			return false;
		}
	}
	
	/**
	 * Selecting the first row with reveal fires the left selection listener, which builds the
	 * right side. With no rows, the table is disabled and a single placeholder category is shown
	 * instead.
	 */
	private void setLeftHandViewerInput() {
		_leftViewer.setInput(_result);
		if (_leftViewer.getElementAt(0) != null) {
			_leftViewer.getTable().setEnabled(true);
			_leftViewer.setSelection(new StructuredSelection(_leftViewer.getElementAt(0)), true);
		} else {
			_leftViewer.getTable().setEnabled(false);
			// The placeholder has a null renderer, priority and image, so selecting it builds no
			// columns and adds no context menu.
			_leftViewer.setInput(Collections.singletonList(new ICrossReferenceCategory() {

				/* (non-Javadoc)
				 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory#getText()
				 */
				@Override
				public String getText() {
					return Messages.ReferencesView_Zero_Results;
				}

				/* (non-Javadoc)
				 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory#getPriority()
				 */
				@Override
				public ICrossReferenceService.Priority getPriority() {
					return null;
				}

				/* (non-Javadoc)
				 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory#getImage()
				 */
				@Override
				public Image getImage() {
					return null;
				}

				public ICrossReferenceResultData getData() {
					return null;
				}

				/* (non-Javadoc)
				 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory#getRenderer(com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer.RendererType)
				 */
				@Override
				public ICrossReferenceUIRenderer getRenderer(RendererType type) {
					return null;
				}
			}));
		}
	}
}

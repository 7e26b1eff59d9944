/*
 * Shows three side-by-side tables: the libraries, a fixed list of element categories, and the
 * elements of the chosen library filtered by the chosen category. Picking a library swaps the
 * element table's input and resets the category to "all". Picking a category stores it in
 * activeCategory, which the viewer filter reads on every refresh. A context menu on the element
 * table tracks the selected element in _currentElement and offers deletion. Deletion first makes
 * the user save dirty editors, then refuses if other elements depend on the element, and otherwise
 * asks for confirmation.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class LibraryTableComposite extends SashForm {

	/**
	 * Category labels shown in the middle table; entry 0 is the "all" entry and entry i > 0 is the
	 * literal of visibleElementLocationTypes[i - 1].
	 */
	private final List<String> _elementLocations = new ArrayList<String>();

	/**
	 * Filled by the constructor with those elements of the default library whose EMF resource path
	 * could be resolved.
	 */
	List<LibraryElement> _filteredElements = new ArrayList<LibraryElement>();
	private Library _currentLibrary;
	private LibraryElement _currentElement;

	private TableViewer _elementLocationTvw;
	private TableViewer _elementsTvw;

	private MenuManager _menuMgr;

	/**
	 * Literal of the selected category, read by the element filter; null means no category
	 * restriction.
	 */
	private String activeCategory = null;

	/*
	 * categories offered in the category table, after the "all" entry
	 */
	private static ElementLocationType[] visibleElementLocationTypes = {
			ElementLocationType.HARDWARE_RELATED_BLOCKS, ElementLocationType.GENERAL_FS_BLOCKS,
			ElementLocationType.GENERAL_ST_BLOCKS, ElementLocationType.PRESS_BLOCKS,
			ElementLocationType.BURNER_MANAGEMENT_BLOCKS, ElementLocationType.ROBOTICS_CONTROL_BLOCKS,
			ElementLocationType.PILZ_DERIVED_DATA_TYPES, ElementLocationType.USER_DEFINED };

	public LibraryTableComposite(Composite parent, int style) {
		super(parent, style);

		// Starts with the default library so filtering and deletion have a library before the user
		// picks one.
		_currentLibrary = LibraryManagement.getDefault().getLibraryManager()
				.getLibraryById("com.dravera.pas.library"); //$NON-NLS-1$

		final TableViewer libraries = new TableViewer(this, SWT.FULL_SELECTION);
		libraries
				.setColumnProperties(new String[] { PluginTexts.LibraryEditor_COLUMN_Library });
		libraries.setContentProvider(new LibraryManagementContentProvider());
		libraries.setLabelProvider(new LibraryManagementLabelProvider());
		libraries.setInput(new Object());

		// selection listener
		libraries.getTable().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// The row index is used directly as the position in getLibraries(), so the library
				// rows must appear in that list's order.
				int index = ((Table) e.getSource()).getSelectionIndex();

				_currentLibrary = (Library) LibraryManagement.getDefault()
						.getLibraryManager().getLibraries().get(index);

				_elementsTvw.setInput(_currentLibrary);
				// Resets the category table to its first row and clears the category filter, so a
				// newly chosen library starts unfiltered.
				_elementLocationTvw.getTable().setSelection(0);
				filterElementTable(0);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		/*
		 * categories for elements (get from the elementlocation-tag)
		 */
		_elementLocations.add(PluginTexts.LibraryEditor_Elements_All);
		// The order of this array fixes the row-to-category mapping that filterElementTable relies
		// on.
		for (final ElementLocationType locationType : LibraryTableComposite.visibleElementLocationTypes) {
			_elementLocations.add(locationType.getLiteral());
		}

		/*
		 * table with the categories, if user click one category
		 */
		_elementLocationTvw = new TableViewer(this, SWT.FULL_SELECTION);
		_elementLocationTvw
				.setColumnProperties(new String[] { PluginTexts.LibraryEditor_COLUMN_ElementLocation });
		final ArrayContentProvider provider = new ArrayContentProvider();
		_elementLocationTvw.setContentProvider(provider);
		_elementLocationTvw.setInput(_elementLocations);

		_elementLocationTvw.getTable().addSelectionListener(
				new TableSelectionListener());

		_elementsTvw = new TableViewer(this, SWT.FULL_SELECTION);
		_elementsTvw
				.setColumnProperties(new String[] { PluginTexts.LibraryEditor_COLUMN_LibraryElement });

		// Sorts elements by type name, ignoring case, so "abs" and "ABS_X" sort together.
		_elementsTvw.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return ((LibraryElement) e1).getType().compareToIgnoreCase(
						((LibraryElement) e2).getType());
			}
		});

		_elementsTvw.setContentProvider(new LibraryElementsContentProvider());
		_elementsTvw.setLabelProvider(new ElementsLabelProvider());

		_menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied each time it opens and refilled by fillContextMenu, so its entries
		// follow the current selection and mode.
		_menuMgr.setRemoveAllWhenShown(true);
		_menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});

		Menu menu = _menuMgr.createContextMenu(this);
		// Hidden until an element is selected; the selection listener below toggles it.
		_menuMgr.setVisible(false);

		_elementsTvw.getControl().setMenu(menu);

		LibraryManagement.getDefault().getLibraryManager().getLibraries();

		Library library = LibraryManagement.getDefault().getLibraryManager()
				.getLibraryById("com.dravera.pas.library");

		EList<LibraryElement> libElements = library.getElements();

		// Each element with a resolvable resource path gets a tool interface name derived from
		// that path. An element without a path makes the application report a load error and shut
		// down.
		for (LibraryElement elem : libElements) {
			IPath path = EMFUtil.resourcePath(elem);

			if (path != null) {

				String tName = LibraryElementUtils.setToolInterfaceName(path);

				elem.setToolInterfaceName(tName);

				_filteredElements.add(elem);
			} else {

				Display.getCurrent().syncExec(new Runnable() {
					public void run() {

						AccessGUIThreadUtil
								.informUserOfErrorAndShutDown(
										"PAS 4000", //$NON-NLS-1$
										"There was an error loading the library.\nPlease check the log for further details.");

					}
				});
			}
		}

		_elementsTvw.setInput(library);

		// ViewerFilter for a filtering of the table elements (see filter
		// Element table)
		_elementsTvw.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				if (element instanceof LibraryElement) {
					LibraryElement libElem = (LibraryElement) element;

					if (!LibraryElementUtils.isUserVisibleElement(libElem
							.getId()))
						return false;

					if (activeCategory != null) {
						ElementLocationType type = ElementLocationType
								.get(activeCategory);

						if (type != null && type == libElem.getElementLocationType()) {
							return true;
						}

						if (activeCategory.equals(libElem.getElementlocation())) {
							return true;
						}

						return false;
					} else {
						return true;
					}
				}
				// Objects that are not library elements never appear.
				return false;
			}
		});

		_elementsTvw
				.addSelectionChangedListener(new ISelectionChangedListener() {

					// Keeps _currentElement in step with the table: an empty selection clears it
					// and hides the menu, otherwise the first selected element is stored and the
					// menu is shown.
					public void selectionChanged(SelectionChangedEvent event) {
						ISelection selection = event.getSelection();
						if (selection.isEmpty()) {
							_currentElement = null;
							_menuMgr.setVisible(false);
						} else if (selection instanceof IStructuredSelection) {
							_currentElement = (LibraryElement) ((IStructuredSelection) selection)
									.getFirstElement();
							_menuMgr.setVisible(true);
						}
					}
				});

		TableItem[] items = _elementsTvw.getTable().getItems();

		// set first item from table data as selected item
		if (items.length != 0) {
			_elementsTvw.getTable().setSelection(0);
		}

		_elementsTvw.refresh();

	}

	/**
	 * Adds a delete action only when an element is selected and either the mode is CSUser or the
	 * element is user-defined; otherwise the menu is empty.
	 */
	protected void fillContextMenu(IMenuManager manager) {
		LibraryManagementMode mode = LibraryManagement.getDefault()
				.getLibraryManagementMode();

		boolean csMode = (mode == LibraryManagementMode.CSUser);

		if (_currentElement != null
				&& (csMode || (_currentElement.getElementLocationType() == ElementLocationType.USER_DEFINED)))
			manager.add(new Action(
					PluginTexts.LibraryEditor_MENU_DeleteElement) {
				@Override
				public void run() {
					onDeleteLibraryElement();
				}
			});
	}

	private void onDeleteLibraryElement() {

		// Dirty editors are collected from the active page of the active workbench window.
		IEditorPart[] editorPart = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getDirtyEditors();

		// unsaved editors must be saved before an element can be deleted
		if (editorPart != null && editorPart.length > 0) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			Shell shell = display.getActiveShell();
			EditorViewActivityMessageBox errorDialog = new EditorViewActivityMessageBox(
					shell, PluginTexts.LibraryEditor_ERROR_SaveEditors,
					PASMessages.EditorViewActivityMessageBox_Save);
			errorDialog.open();

			// Any answer other than OK cancels the deletion before any change is made.
			if (errorDialog.getReturnCode() != Window.OK) {
				return;
			}
			errorDialog.saveAllEditors();
		}

		// Collects every other element of the current library that declares a dependency whose
		// name equals the selected element's type. An element with two such dependencies is listed
		// twice.
		List<LibraryElement> dependeeList = new ArrayList<LibraryElement>();
		for (LibraryElement e : _currentLibrary.getElements()) {
			if (e.equals(_currentElement)) {
				continue;
			}

			for (Dependency d : e.getDependencies()) {
				if (_currentElement.getType().equals(d.getName())) {
					dependeeList.add(e);
				}
			}
		}

		if (!dependeeList.isEmpty()) {
			// Builds a comma-separated quoted list. Dependees of types A and B give "A","B", which
			// is shown in the error text beside the element's type.
			StringBuilder sb = new StringBuilder();
			for (LibraryElement e : dependeeList) {
				if (sb.length() != 0) {
					sb.append(',');
				}
				sb.append("\"" + e.getType() + "\"");
			}

			MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK );
			String messageText = MessageFormat.format(PluginTexts.LibraryEditor_ERROR_ElementIsRequiredByOtherElements,
					_currentElement.getType(), sb.toString());
			mb.setText("PAS4000");
			mb.setMessage(messageText);
			mb.open();
			return;
		}

		MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);

		String messageText = MessageFormat.format(PluginTexts.LibraryEditor_MSG_DeleteElementConfirm,
				_currentElement.getType());

		mb.setMessage(messageText);
		mb.setText(PluginTexts.LibraryEditor_TITLE_DeleteElementConfirm);

		int answer = mb.open();

		// The element is removed only on YES; the table is refreshed either way.
		if (answer == SWT.YES) {
			LibraryManagement.getDefault().getLibraryManager()
					.removeLibraryElement(_currentLibrary, _currentElement);
		}

		_elementsTvw.refresh();
	}

	/**
	 * @return the SelectionProvider for the Library Element Table
	 */
	public TableViewer getSelectionProviderTable() {
		return _elementsTvw;
	}

	/**
	 * updates the Elementtable with the given elements from the filter
	 * 
	 * @param elements
	 *            the filtered arraylist
	 */
	public void updateLibraryElementsTable(ArrayList<LibraryElement> elements) {
		// Rows are replaced directly in the viewer without changing its input, so a later
		// refresh() rebuilds the rows from the input and drops this list.
		_elementsTvw.getTable().removeAll();

		for (LibraryElement element : elements) {
			_elementsTvw.add(element);
		}

		TableItem[] items = _elementsTvw.getTable().getItems();

		// set first item from table data as selected item
		if (items.length != 0) {
			// Marks the first row as selected, as the constructor does.
			_elementsTvw.getTable().setSelection(0);
		}

		_elementsTvw.getTable().redraw();
		_elementsTvw.getTable().update();
	}

	/**
	 * update the Table with the LibraryElements (see ElementLocationType) to
	 * filter by category
	 * 
	 * @param index
	 *            the index of the clicked type (see ElementLocationType)
	 * 
	 */
	public void filterElementTable(int index) {
		// Nothing happens without a current library or when it has no elements, and activeCategory
		// then keeps its old value.
		if (_currentLibrary != null
				&& _currentLibrary.getElements().size() > 0) {

			if (index == 0) {
				activeCategory = null;
			} else {
				// Row 0 is the "all" entry, so the rows are shifted by one. Row 3 gives
				// visibleElementLocationTypes[2], GENERAL_ST_BLOCKS.
				activeCategory = visibleElementLocationTypes[index - 1]
						.getLiteral();
			}

			// Refreshing re-runs the viewer filter with the new activeCategory.
			_elementsTvw.refresh();
		}
	}

	/**
	 * 
	 * handles the selection of a category from categories list
	 * 
	 */
	class TableSelectionListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			// The clicked row index is passed unchanged to filterElementTable, which maps it to a
			// category.
			int index = ((Table) e.getSource()).getSelectionIndex();
			filterElementTable(index);
		}
	}

	/**
	 * Update the table items.
	 */
	public void refresh() {
		// Re-reads the current input and reapplies the filter and comparator.
		_elementsTvw.refresh();
	}

}

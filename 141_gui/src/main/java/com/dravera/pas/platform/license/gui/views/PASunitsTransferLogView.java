package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

/*
 * this class represents the PAS Unit transfer log. It allows the user to view a summary of all PAS Unit transfers between projects
 */

public class PASunitsTransferLogView extends EditorPart implements Observer {
	/**
	 * Editor id under which this part is registered; it is the constant other code uses to open
	 * the view.
	 */
	public static final String ID = "com.dravera.pas.platform.license.gui.views.pasUnitsTransferLogView"; //$NON-NLS-1$	
	// Create strings that can be persisted in the preference store 
	private final String persistantSortColumn = this.getClass().getSimpleName() + "_" + "SORT_BY_COLUMN";
	/**
	 * Preference keys are prefixed with the simple class name, so renaming the class orphans the
	 * sort settings saved under the old name.
	 */
	private final String persistantSortDirection = this.getClass().getSimpleName()+ "_"+ "SORT_DIRECTION";
	private static final int COMBO_WIDTH = 100;
	/**
	 * Transactions grouped by destination name, as built by sortLogEntries; the table input is the
	 * array of its value lists.
	 */
	private HashMap<String, ArrayList<Transaction>> _transactionsMap = new HashMap<String, ArrayList<Transaction>>();
	private FormToolkit _toolkit;
	private Composite _parentComposite;
	private Vector<Section> _sections = new Vector<Section>();
	private Combo _projectCbo;
	private TableViewer _transactionTableViewer;

	/**
	 * Builds the map from the current log before any widget exists, then registers for log
	 * changes; dispose removes the observer.
	 */
	public PASunitsTransferLogView() {
		//populate the map field when the view is instantiated
		ArrayList<Transaction> logEntries = PASunitsTransferLogger.instance().getTransferLog();
		// An empty log leaves the map empty, so the combo then shows only the all-projects entry.
		if (!logEntries.isEmpty() && logEntries.size() > 0) {
			_transactionsMap.putAll(sortLogEntries(logEntries));
		}
		PASunitsTransferLogger.instance().addObserver(this);
	}

	/**
	 * Groups entries by destination rather than ordering them. A null destination becomes the key
	 * "null" through String.valueOf, so such entries form their own group and combo item.
	 */
	private HashMap<String, ArrayList<Transaction>> sortLogEntries(ArrayList<Transaction> logEntries) {
		HashMap<String, ArrayList<Transaction>> sortedLogEntries = new HashMap<String, ArrayList<Transaction>>();
		@SuppressWarnings("unchecked")
		ArrayList<Transaction> transactions = (ArrayList<Transaction>) logEntries.clone();
		Iterator<Transaction> iterator = transactions.iterator();
		while (iterator.hasNext()) {
			Transaction transaction = iterator.next();
			String viewSorterKey = String.valueOf(transaction.getDestination());
			if (sortedLogEntries.keySet().contains(viewSorterKey)) {
				sortedLogEntries.get(String.valueOf(viewSorterKey)).add(transaction);
			} else {
				sortedLogEntries.put(String.valueOf(viewSorterKey), new ArrayList<Transaction>());
				sortedLogEntries.get(String.valueOf(viewSorterKey)).add(transaction);
			}
		}
		return sortedLogEntries;
	}

	@Override
	public void createPartControl(Composite parent) {

		// make a FormToolkit object
		_toolkit = new FormToolkit(parent.getDisplay());

		Section mainSection = _toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR | Section.EXPANDED);

		mainSection.setText(com.dravera.pas.platform.license.gui.internal.resources.Messages.PASunitsAccountMovement_LABEL);
		mainSection.setDescription(com.dravera.pas.platform.license.gui.internal.resources.Messages.PASunitsAccountMovement_Description_LABEL);

		mainSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		mainSection.setLayout(new GridLayout());

		// set up a new composite to contain the Master Components
		_parentComposite = _toolkit.createComposite(mainSection, SWT.NONE);
		_parentComposite.setLayout(new GridLayout(2, false));
		_parentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_parentComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		// set up the combo
		_toolkit.createLabel(_parentComposite, com.dravera.pas.platform.license.gui.internal.resources.Messages.PASunitsAccountMovement_DisplayProjects_LABEL);
		_projectCbo = new Combo(_parentComposite, SWT.READ_ONLY);
		GridData data = new GridData(SWT.LEFT, SWT.TOP, true, false);
		data.widthHint = COMBO_WIDTH;
		_projectCbo.setLayoutData(data);

		// Must run before select(0) so index 0 is the all-projects entry.
		populateList(_projectCbo);

		_projectCbo.select(0); // select the first item as a default

		// The table is created after the combo, so it takes the next row of the two-column grid
		// and spans both columns.
		_transactionTableViewer = createNewTable(); // create a first table transaction list.

		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(
				_transactionTableViewer.getTable());

		_projectCbo.addSelectionListener(new ComboSelectionListener());

		// finalise the layout
		mainSection.setClient(_parentComposite);
	}

	private void populateList(Combo combo) {
		// populate list box with the projectNames from the transactionsMap

		combo.add(com.dravera.pas.platform.license.gui.internal.resources.Messages.PASunitsAccountMovement_DROPDOWN_MENU_AllProjects);

		// Index 0 is kept as the all-projects entry; every later item is cleared and rebuilt from
		// the current map keys.
		if (combo.getItemCount() > 1) {
			// clear the contents of the combo
			combo.remove(1, combo.getItemCount() - 1);
		}
		Iterator<String> iterator = _transactionsMap.keySet().iterator();
		while (iterator.hasNext()) {
			String project = iterator.next();
			// Keys are unique in a map, so this check only guards against a project name equal to
			// the all-projects label.
			if (combo.indexOf(project) == -1) {
				combo.add(project); // add the project name if it doesnt already exist
			}
		}
	}

	private TableViewer createNewTable() {

		// set up the section 
		Section section = _toolkit.createSection(_parentComposite, Section.TITLE_BAR);

		section.setText(com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_Title);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		section.setLayout(new GridLayout());
		_sections.add(section);

		// set up the section composite
		Composite balanceSheetComp = _toolkit.createComposite(section, 0);
		balanceSheetComp.setLayout(new GridLayout());
		balanceSheetComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// set up the table viewer
		_transactionTableViewer = new TableViewer(balanceSheetComp);

		// set up the table to to display table data 
		_transactionTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Columns must exist before the cell editors are sized from the column count.
		Table transactionTable = createTransactionTable(_transactionTableViewer);

		setupTableCellEditors(transactionTable);

		// assign the customised TableContentProvider to the tableViewer Label provider.
		_transactionTableViewer.setContentProvider(new TransactionTableContentProvider());

		// assign customised TableLabelProvider to tableViewer Label provider.
		_transactionTableViewer.setLabelProvider(new TransactionTableLabelProvider());
		// assign the transactions map to the table viewer
		_transactionTableViewer.setInput(_transactionsMap.values().toArray());

		_transactionTableViewer.setSorter(new TransactionTableSorter()); //initialise the  customised table sorter
		_transactionTableViewer.addFilter(new TransactionTableFilter());

		//get the last sorted column that was persisted when the user previously closed the application.
		String sortColumnHeader = PlatformUI.getPreferenceStore().getString(persistantSortColumn);

		// Restores the persisted sort column by matching header text, so a changed label or
		// language drops the saved choice.
		for (int i = 0; i < transactionTable.getColumnCount(); i++) {
			TableColumn column = transactionTable.getColumn(i);
			if (column.getText().equals(sortColumnHeader)) {// sort by this column
				//get the last sorted direction that was persisted when the user previously closed the application.
				int columnDirection = PlatformUI.getPreferenceStore().getInt(persistantSortDirection);
				transactionTable.setSortDirection(columnDirection);
				transactionTable.setSortColumn(column);
				((TransactionTableSorter) _transactionTableViewer.getSorter()).doSort(i, columnDirection);
				_transactionTableViewer.refresh();
			}
		}
		//if the sortcolumn has not yet been defined we will set a default sort column instead
		if (transactionTable.getSortColumn() == null) {
			transactionTable.setSortDirection(SWT.DOWN);
			transactionTable.setSortColumn(transactionTable.getColumn(1));
			((TransactionTableSorter) _transactionTableViewer.getSorter()).doSort(1, SWT.DOWN);
			_transactionTableViewer.refresh();
		}

		// finalise the layout
		section.setClient(balanceSheetComp);
		return _transactionTableViewer;
	}

	/*
	 * Set up the entries table and formatting
	 */
	private Table createTransactionTable(final TableViewer transactionTableViewer) {
		Table transactionTable = transactionTableViewer.getTable();
		transactionTable.setLinesVisible(true);
		transactionTable.setHeaderVisible(true);

		// set up the table columns and widths
		// The first table column is a dummy column that works around an SWT bug.
		TableColumn swtBugFixColumn = createTableColumn(transactionTableViewer, "", 0);
		swtBugFixColumn.setResizable(false);
		createTableColumn(transactionTableViewer,
				com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_Date_Column_LABEL, 100);
		createTableColumn(transactionTableViewer, com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_UUID_Column_LABEL, 100);
		createTableColumn(transactionTableViewer,
				com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_WindowsID_Column_LABEL, 100);
		createTableColumn(transactionTableViewer,
				com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_TransferFrom_Column_LABEL, 100);
		createTableColumn(transactionTableViewer,
				com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_TransferTo_Column_LABEL, 100);
		createTableColumn(transactionTableViewer,
				com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountMovements_Amount_Column_LABEL, 100);


		// add a dispose listener to persist the sort settings of the table
		transactionTable.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				// when the table is disposed persist its sortDirection and its sortedColumn property to the preferenceStore.
				if (e.getSource() instanceof Table) {
					Table table = (Table) e.getSource();
					PlatformUI.getPreferenceStore().setValue(persistantSortDirection, table.getSortDirection());
					// Assumes a sort column is always set; createNewTable guarantees one by
					// defaulting to the date column.
					PlatformUI.getPreferenceStore().setValue(persistantSortColumn, table.getSortColumn().getText());

				}
			}
		});
		return transactionTable;
	}

	/*
	 * Method to set up cellEditors for the TransactionTable
	 */
	private CellEditor[] setupTableCellEditors(Table transactionTable) {
		// set up the cell editors
		CellEditor[] transactionTableViewerCellEditors = new CellEditor[transactionTable.getColumnCount()];

		// set up a text cell editor but make cells read only

		for (CellEditor tableCellEditor : transactionTableViewerCellEditors) {

			tableCellEditor = new TextCellEditor(transactionTable);

			((Text) tableCellEditor.getControl()).setEditable(false);

		}

		return transactionTableViewerCellEditors;
	}

	private TableColumn createTableColumn(TableViewer transactionTable, String label, int columnWidth) {
		// Width key is built from the label text, so each column keeps its own width, and a
		// changed label starts again from the default.
		final String persistantColumnWidth = this.getClass().getSimpleName() + "_" + label+ "_" + "WIDTH";
		
		Table table =  transactionTable.getTable();
		
		// Read before the column is added, so it equals the index the new column gets.
		final int columnIndex = table.getColumnCount(); // the columnIndex is zero relative
		
		TableColumn dateColumn = new TableColumn(table, SWT.CENTER);

		dateColumn.setText(label); // sets the table column name
		dateColumn.setMoveable(false); // don't allow the user to move this column

		dateColumn.setResizable(true);
		 // resize the  columns to their persisted values. If there is no persisted value set the value to the provided default value
		String persistedWidthValue = PlatformUI.getPreferenceStore().getString(persistantColumnWidth);
		// An empty preference means no stored width; a stored 0 is treated the same and falls back
		// to the default. The hidden column therefore always restarts at width 0.
		int contentString = Integer.valueOf(persistedWidthValue.isEmpty() ? "0" : persistedWidthValue);
		columnWidth = contentString == 0 ? columnWidth : contentString;
		
		dateColumn.setWidth(columnWidth);

		// add a column listener to be able to programmatically sort the table on the column selected
		dateColumn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// no implementation required here

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The sorter toggles direction when the same column is clicked again and resets to
				// ascending on a new column; the header arrow is then set to match.
				int direction = ((TransactionTableSorter) transactionTable.getSorter()).doSort(columnIndex);
				if (e.getSource() instanceof TableColumn) {
					table.setSortDirection(direction);
					table.setSortColumn((TableColumn) e.getSource());
				}
				transactionTable.refresh();

			}
		});
		// add a dispose listener to persist the column width
		dateColumn.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// when the table is disposed persist the column width value to the preferenceStore...
				 PlatformUI.getPreferenceStore().setValue(persistantColumnWidth, ((TableColumn) e.getSource()).getWidth());
			}
		});
		return dateColumn;
	}

	/**
	 * Runs from the logger's notification; the widget work is done inside syncExec so it runs on
	 * the UI thread even if notified from another thread.
	 */
	private void updateView() {
		// get the transaction list 
		ArrayList<Transaction> logEntries = PASunitsTransferLogger.instance().getTransferLog();
		// An empty log keeps the previous map, so the last shown rows stay visible.
		if (!logEntries.isEmpty() && logEntries.size() > 0) {
			_transactionsMap.clear();  // empty this first
			_transactionsMap.putAll(sortLogEntries(logEntries));
		}

		if (_transactionTableViewer.getContentProvider() == null) {

			_transactionTableViewer.setContentProvider(new TransactionTableContentProvider());

		}

		// refresh the table and the combo on the UI thread, keeping the current combo selection
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				_transactionTableViewer.setInput(_transactionsMap.values().toArray());
				_transactionTableViewer.refresh();
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(
						_transactionTableViewer.getTable());
				
				int selectedItemIndex = _projectCbo.getSelectionIndex();
				// Remembers the selection by name, because populateList rebuilds the items and
				// their indexes can shift.
				String selectedItemName = _projectCbo.getItem(selectedItemIndex);
				populateList(_projectCbo);
				
				for (int i = 0; i < _projectCbo.getItemCount(); i++) {
					if (_projectCbo.getItem(i).equals(selectedItemName)) {
						_projectCbo.select(i);
					}
				}
			}
		});
	}

	@Override
	public void setFocus() {
		_projectCbo.setFocus();

	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Saving is not required for this editor
	}

	@Override
	public void doSaveAs() {
		// Saving is not required for this editor
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {

		super.setSite(site);
		super.setInput(input);
	}

	
	public boolean isDirty() {
		// we won't be doing saves from this editor
		return false;
	}

	
	public boolean isSaveAsAllowed() {
		// Saving is not required for this editor
		return false;
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Skips updates before the table exists or after it is disposed, so late notifications do
		// not touch dead widgets.
		if ((_transactionTableViewer != null) && !_transactionTableViewer.getTable().isDisposed()
				&& _transactionTableViewer.getInput() != null) {
			updateView();
		}

	}

	@Override
	public void dispose() {
		//called when the part is closed, so tidy up what was setup in the create part control
		_projectCbo.dispose();
		_parentComposite.dispose();
		_toolkit.dispose();
		// Detaches from the logger's observers so it no longer calls update on this closed part.
		PASunitsTransferLogger.instance().deleteObserver(this);
		super.dispose();
	}

	/**
	 * inner class to provide a listener to monitor when a user changes the combo selection
	 * for filtering the table data
	 */

	private class ComboSelectionListener implements SelectionListener {
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// not implemented here
		}

		@Override
		public void widgetSelected(SelectionEvent e) {

			if (e.getSource() instanceof Combo) { // the user has changed the combo selection

				// Only the TransactionTableFilter receives the selected project name; refresh then
				// reapplies all filters.
				for (ViewerFilter filter : _transactionTableViewer.getFilters()) {
					if (filter instanceof TransactionTableFilter) {
						Combo projectFilterCombo = (Combo) e.getSource();
						int selectedIndex = projectFilterCombo.getSelectionIndex();
						// pass the Filter the name of the project that has been selected on..
						((TransactionTableFilter) filter).setFilterOption(projectFilterCombo.getItem(selectedIndex));
					}
				}
				// refresh the view
				_transactionTableViewer.refresh();

				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(
						_transactionTableViewer.getTable());

			}
		}
	}
}

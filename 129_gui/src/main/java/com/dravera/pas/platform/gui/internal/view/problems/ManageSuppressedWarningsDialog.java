/*
 * A resizable dialog that lists the suppressed warnings returned by WarningTypeHandler.getAll() in
 * a two-column table and lets the user remove them. Each stored record is one comma-separated
 * string. SuppressWarningsTableObject splits it into a category name and the joined warning text,
 * keeping the raw record so it can be passed back to WarningTypeHandler for removal. The content
 * provider wraps each record, and the label provider reads the two fields per column. Remove
 * deletes the selected records, Remove All clears the table and then the store, and Close closes
 * the dialog.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A dialog for managing suppressed warnings.  This simply lists the currently suppressed warnings
 * along with an option to delete them.
 *
 */
public class ManageSuppressedWarningsDialog extends Dialog {

	/**
	 * Set in createDialogArea. The button listeners and refreshTableContents read it, which works
	 * because Dialog builds the dialog area before the button bar.
	 */
	private TableViewer _tableViewer;

	public ManageSuppressedWarningsDialog(Shell parent) {
		super(parent);
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.ProblemsView_Suppress_Warnings_Dialog_Title);
	}

	
	/*
	 * Creates columns for the TableViewer 
	 */
	public void createColumns(TableViewer viewer) {

		// The array order fixes the column indexes used by getColumnText: 0 is the category and 1
		// is the warning text. The widths are in pixels.
		String[] titles = { PASMessages.ProblemsView_Category, PASMessages.ProblemsView_Suppress_Warnings_Column_Name};
		int[] bounds = { 200, 1000 };

		createTableViewerColumn(viewer, titles[0], bounds[0], 0);
		createTableViewerColumn(viewer, titles[1], bounds[1], 1);
	}
	
	@Override
	protected boolean isResizable()
	{
		return true;
	}
	

	private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, final int colNumber) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}
	
	@Override
	protected Control createDialogArea(Composite comp) {
		// MULTI lets several rows be selected at once, and the Remove button removes all of them.
		_tableViewer = new TableViewer(comp, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION| SWT.V_SCROLL| SWT.H_SCROLL);
		createColumns(_tableViewer);

		_tableViewer.setContentProvider(new SuppresWarningsContentProvider());
		_tableViewer.setLabelProvider(new SuppresWarningsLabelProvider());				
		// This input is the object getElements receives, so it must be a List of record strings or
		// null.
		_tableViewer.setInput(WarningTypeHandler.getAll());
		GridData data = new GridData(GridData.FILL_BOTH);
		_tableViewer.getControl().setLayoutData(data);
		final Table table = _tableViewer.getTable();
		// make lines and header visible
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.computeSize(1200, 200);
		
		// Styling is applied after the rows exist, and refreshTableContents applies it again after
		// each reload.
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);
		
		return comp;
	}
	
	/*
	 * Reload the suppressed warnings and refresh the data within the table viewer. 
	 */
	private void refreshTableContents(){

		// Reading the store again means removed records disappear from the table.
		_tableViewer.setInput(WarningTypeHandler.getAll());

		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_tableViewer.getTable());
		
		_tableViewer.refresh();

	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// The ids 100 and 200 are the dialog's own button ids. The button starts disabled and is
		// enabled only by the selection listener below.
		final Button removeBtn = createButton(parent, 100, PASMessages.ProblemsView_Suppress_Warnings_Remove_Button, false);
		removeBtn.setEnabled(false);
		removeBtn.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Remove the warnings that are selected in the table viewer
				IStructuredSelection items = (IStructuredSelection) _tableViewer.getSelection();

				// The selection is taken once before the loop, so the table reloads inside the
				// loop do not change which records are removed. Selecting three rows gives three
				// removals and three reloads.
				Iterator<SuppressWarningsTableObject> iterator = items.iterator();
				while (iterator.hasNext()) {
					SuppressWarningsTableObject type = iterator.next();
					WarningTypeHandler.removeWarningType(type.getSuppressedRecord());
					refreshTableContents();
				}
			}
		});

		_tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
			// when one or more warnings are selected in the table viewer, enable the remove button
			// when no warnings are selected in the table viewer, disable the remove button
				IStructuredSelection items = (IStructuredSelection) _tableViewer.getSelection();
				// An empty selection, including one that results from a reload, disables the
				// button again.
				if(!items.isEmpty()){
					removeBtn.setEnabled(true);
				}else{
					removeBtn.setEnabled(false);
				}
				
				
			}
		});    

		
		Button removeAllBtn = createButton(parent, 200, PASMessages.ProblemsView_Suppress_Warnings_Remove_All_Button, false);
		removeAllBtn.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Remove all suppressed warnings
				_tableViewer.setInput(null);
				_tableViewer.refresh();
				WarningTypeHandler.removeAllWarningTypes();
			}
		});
		
		// The button is created with OK_ID, and this listener closes the dialog directly.
		Button okBtn = createButton(parent, IDialogConstants.OK_ID, PASMessages.ProblemsView_Suppress_Warnings_Close_Button, false);

		okBtn.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				ManageSuppressedWarningsDialog.this.close();
							}
		});
	}
	
	/*
	 * A content provider to fetch content for the table
	 */
	class SuppresWarningsContentProvider implements IStructuredContentProvider
	{

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public Object[] getElements(Object inputElement) {
			// we will be passing in a list of suppressed records
			if(inputElement!=null){
				List<SuppressWarningsTableObject> ret = new ArrayList<SuppressWarningsTableObject>();
				// The cast is unchecked; a list holding anything other than strings fails when
				// iterated below.
				List<String> strs = (List<String>)inputElement;
				Iterator<String> iterator = strs.iterator();
				while(iterator.hasNext()){
					String string = iterator.next();
					ret.add(new SuppressWarningsTableObject(string));
				}
				return ret.toArray();
			}else{
				return Collections.EMPTY_LIST.toArray();
			}
		}

		
	}
	
	/*
	 * A custom label provider for the table.
	 */
	class SuppresWarningsLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			SuppressWarningsTableObject to = ((SuppressWarningsTableObject)element);
			
			// Any column index other than 0 or 1 gets an empty string.
			if(columnIndex == 0){
				return to.getCategory();
			}else if (columnIndex == 1){
				return to.getWarning();
			}
			
			return "";
		}



	}
	
	/*
	 * An object to encapsulate category and warnings within the table
	 */
	class SuppressWarningsTableObject 
	{
		private String _category;
		private String _warning;
		private String _suppressedRecord;
		
		/**
		 * For example, the record "c,w1,w2" gives the category name that MarkerFilterDialog maps
		 * "c" to and the warning "w1, w2". A record with no comma leaves _warning null. split
		 * drops trailing empty fields, so "c,w1," yields just "w1".
		 */
		public SuppressWarningsTableObject(String item) {
			_suppressedRecord = item;
			List<String> strList =  Arrays.asList(item.split(","));
			_category = MarkerFilterDialog.getNameForCategory(strList.get(0));
			for(int i = 1; i < strList.toArray().length; i ++){
				if(_warning == null){
					_warning = (String) strList.toArray()[i];
				}else{
					_warning = _warning +", " +(String) strList.toArray()[i];
				}
			}
				
		}

		public String getCategory() {
			return _category;
		}

		public String getWarning() {
			return _warning;
		}

		public String getSuppressedRecord() {
			return _suppressedRecord;
		}
		
	}
	
	
	
}

/*
 * Shows a modal dialog that lists the backup files of one folder and returns the one the user
 * picks to restore. The folder comes from the backup preferences at construction. It can be
 * changed with a directory chooser or reset to the stored default, and each change reloads the
 * table input through getBackupFiles and writes the folder to the lastbackupPath preference. The
 * table is a JFace viewer with a content provider, a label provider, a text filter and a column
 * sorter, and its selection drives _selectedArchive and the enabled state of the Restore and
 * Delete buttons. Callers may preset a file with setSelectedArchive, then call getSelectedArchive,
 * which opens the dialog and returns the chosen File or null on cancel.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Backup manager dialog.
 */
public class BackupManagerDialog extends TitleAreaDialog
{
	private Table backupList;

	/**
	 * Set by the viewer's selection and double-click listeners, and read by getSelectedArchive
	 * once the dialog has closed.
	 */
	protected File			_selectedArchive	= null;
	private Button delete;

	/**
	 * Folder whose backups are listed; it is replaced by the Change and Default buttons and is
	 * used again when a backup is deleted and the list reloaded.
	 */
	String _defautFolder;
	private TableViewer tableViewer;
	private Text filterText;
	/**
	 * File to preselect once the buttons exist; it is matched against the listed File elements by
	 * equality, using the hash lookup set in createTableViewer.
	 */
	private File fileToSelect;
	
	private static Logger logger = null;
	
	/**
	 * Created on the first call and reused afterwards.
	 */
	public static Logger getLogger() {
		if(logger==null) {
			logger = PlatformCorePlugin.getLogger(BackupManagerDialog.class);
		}
		return logger;
	}
	
	
	/**
	 * backup manager top window.
	 * 
	 * @param parent
	 */
	public BackupManagerDialog(Shell parent) 
	{
		super(parent);
		// Preferences are prepared before the default folder is read, because createDialogArea and
		// the folder text field both start from _defautFolder.
		BackupManager.resetCachedProperties();
		BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
		_defautFolder=BackupPreferences.getDefaultBackupFolder();
		
		// Adds resizing, maximizing and application modality to the inherited shell style.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.APPLICATION_MODAL | SWT.CENTER | SWT.MAX);
	}

	private void createTableViewer(Table table) {
		tableViewer = new TableViewer(table);
		// Hash lookup lets the viewer find a table item from its File element, which setSelection
		// in selectArchiveIfRequired needs in order to match fileToSelect.
		tableViewer.setUseHashlookup(true);
		String[] columnNames = new String[] { PASMessages.BackupManagerDialog_LABEL_Name_Column, PASMessages.BackupManagerDialog_LABEL_Original_Project_Column,PASMessages.BackupManagerDialog_LABEL_Date_Column, PASMessages.BackupManagerDialog_LABEL_Comment_Column };
		
		
		// The column properties are the same localized labels as the headers, in the same order as
		// the columns created in createDialogArea.
		tableViewer.setColumnProperties(columnNames);
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) 
	{
		
		// The area is stacked top to bottom in one column: the folder row, then the filter field,
		// then the table.
		parent.setLayout(new GridLayout());
		
		// Backup folder
		createBackupDirChangeArea(parent);
		
		addFilterComposite(parent);
		
		// The table gets its own composite because the TableColumnLayout set below must be the
		// layout of the table's parent; the 700 by 350 hints set the initial size.
		Composite tableComposite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.widthHint=700;
		gridData.heightHint=350;
		tableComposite.setLayoutData(gridData);
		
		backupList = new Table(tableComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
		tableLayoutData.verticalAlignment=SWT.TOP;
		backupList.setLayoutData(tableLayoutData);
		
		// setting the columns titles
		TableColumn nameCol= new TableColumn(backupList, SWT.LEFT);
		nameCol.setText(PASMessages.BackupManagerDialog_LABEL_Name_Column);
		nameCol.setAlignment(SWT.LEFT);
        nameCol.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	// Clicking a header makes it the sort column and flips the direction. The table
            	// starts at SWT.NONE, so the first click sets DOWN, which the sorter turns into -1
            	// (descending), and a second click sets UP, giving ascending order.
            	backupList.setSortColumn(nameCol);
                int direction=backupList.getSortDirection();
                if ( direction== SWT.DOWN) 
                {                    
                    backupList.setSortDirection(SWT.UP);
                }
                else 
                {
                    backupList.setSortDirection(SWT.DOWN);
                }
                direction=backupList.getSortDirection();
                // The direction is read back from the table so that the arrow shown and the order
                // used agree.
                tableViewer.setSorter(new BackupManagerTableSorter(BackupManagerTableSorter.NAME, direction));
                
                // The look and feel is applied again after each reorder, as after every other
                // change to the rows.
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
            }
        });
		
		TableColumn originalProjectCol= new TableColumn(backupList, SWT.CENTER);
		originalProjectCol.setText(PASMessages.BackupManagerDialog_LABEL_Original_Project_Column);
		originalProjectCol.setAlignment(SWT.LEFT);
        originalProjectCol.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	// Same toggle as the name column, sorting by original project name.
            	backupList.setSortColumn(originalProjectCol);
                int direction=backupList.getSortDirection();
                if ( direction== SWT.DOWN) 
                {                    
                    backupList.setSortDirection(SWT.UP);
                }
                else 
                {
                    backupList.setSortDirection(SWT.DOWN);
                }
                direction=backupList.getSortDirection();
                tableViewer.setSorter(new BackupManagerTableSorter(BackupManagerTableSorter.ORIGINAL_PROJECT, direction));
                
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
            }
        });
        
		
		TableColumn dateCol= new TableColumn(backupList, SWT.CENTER);
		dateCol.setText(PASMessages.BackupManagerDialog_LABEL_Date_Column);
		dateCol.setAlignment(SWT.LEFT);
        dateCol.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	// Same toggle, sorting by backup date.
            	backupList.setSortColumn(dateCol);
                int direction=backupList.getSortDirection();
                if ( direction== SWT.DOWN) 
                {                    
                    backupList.setSortDirection(SWT.UP);
                }
                else 
                {
                    backupList.setSortDirection(SWT.DOWN);
                }
                direction=backupList.getSortDirection();
                tableViewer.setSorter(new BackupManagerTableSorter(BackupManagerTableSorter.DATE, direction));
                
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
            }
        });
        
		final TableColumn commentCol= new TableColumn(backupList, SWT.CENTER | SWT.WRAP);
		commentCol.setText(PASMessages.BackupManagerDialog_LABEL_Comment_Column);
		commentCol.setAlignment(SWT.LEFT);
		commentCol.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	// Same toggle, sorting by comment.
            	backupList.setSortColumn(commentCol);
                int direction=backupList.getSortDirection();
                if ( direction== SWT.DOWN) 
                {                    
                    backupList.setSortDirection(SWT.UP);
                }
                else 
                {
                    backupList.setSortDirection(SWT.DOWN);
                }
                direction=backupList.getSortDirection();
                tableViewer.setSorter(new BackupManagerTableSorter(BackupManagerTableSorter.COMMENT, direction));
                
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
            }
        });
		backupList.setHeaderVisible(true);
		backupList.setLinesVisible(false);
		
		final TableColumnLayout tableColLayout=new TableColumnLayout();
		tableComposite.setLayout(tableColLayout);
		
		
		// The weights sum to 64, so the name and comment columns each take 20/64 (about 31%) of
		// the width and the project and date columns 12/64 (about 19%) each.
		final ColumnWeightData colName = new ColumnWeightData(20);
		tableColLayout.setColumnData(backupList.getColumn(0), colName);
		tableColLayout.setColumnData(backupList.getColumn(1), new ColumnWeightData(12));
		tableColLayout.setColumnData(backupList.getColumn(2), new ColumnWeightData(12));
		tableColLayout.setColumnData(backupList.getColumn(3), new ColumnWeightData(20));
		
		// The viewer wraps the table only after its four columns exist.
		createTableViewer(backupList);
		
		tableViewer.setContentProvider(new BackupManagerTableContentProvider());
		tableViewer.setLabelProvider(new BackupManagerTableLabelProvider());
		File fdefault=new File(_defautFolder);
		// The initial rows are the backup files of the folder taken from the preferences.
		tableViewer.setInput(getBackupFiles(fdefault));
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
		
		
		 ViewerFilter filterViewer = new ViewerFilter(){
			 // Every element passes while the field holds the placeholder. Otherwise a File passes
			 // only if its lowercased, trimmed name contains the lowercased filter text; for
			 // example, the filter Line keeps line_a_backup. Non-File elements are rejected while
			 // a filter is active.
			 public boolean select(Viewer viewer, Object parentElement, Object element){
					 // text filter
				 if (filterText.getText()!="" && !filterText.getText().equals(PASMessages.BackupManagerDialog_filter_MESSAGE)){
					 File theElement = null;
					 if (element instanceof File){
						 theElement = (File)element;
					 }						 
					 if (theElement == null || !theElement.getName().toLowerCase().trim().contains(filterText.getText().toLowerCase())){
						 return false;
					 }
				 }
				 return true;
			}
		};
		tableViewer.addFilter(filterViewer);
		
		// Add the selection listener to handle the change of the table selection
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The table is created without SWT.MULTI, so the selection holds zero or one file;
				// anything other than exactly one clears _selectedArchive before the buttons are
				// updated.
				StructuredSelection sel = (StructuredSelection) (event.getSelection());
				if(sel.size() ==1){
					_selectedArchive = (File)sel.getFirstElement();
				}else{
					_selectedArchive = null;
				}
				setButtonsState();
			}
		});   
		
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// A double click takes the first selected file as the result and ends the dialog
				// as if OK were pressed.
				_selectedArchive = (File)((StructuredSelection) event.getSelection()).getFirstElement();
				okPressed();
				close();
			}
		});
		
		return tableComposite;
	}

	
	/**
	 * Area to change the backup dir or to reset it to default location
	 * @param parent
	 */
	private void createBackupDirChangeArea(Composite parent) {
		// One row of four columns: the label, the editable path field, the Change button and the
		// Default button.
		Composite backupDirPnl=new Composite(parent, SWT.NONE);
		GridLayout gridLayout=new GridLayout(4, false);
		backupDirPnl.setLayout(gridLayout);
		
		GridData data=new GridData(GridData.FILL, SWT.TOP, true, false);
		backupDirPnl.setLayoutData(data);
		
		Label backupDirLbl=new Label(backupDirPnl, SWT.NONE);
		backupDirLbl.setText(PASMessages.BackupManagerDialog_LABEL_BackupDirectory);

		// File name editable
		final Text backupDirTxt=new Text(backupDirPnl, SWT.BORDER);
		backupDirTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		GridData data2=new GridData(GridData.FILL, SWT.CENTER, true, false);
		backupDirTxt.setLayoutData(data2);
		backupDirTxt.setText(_defautFolder);
		// Typing only validates the path and shows any error in the title area; it does not change
		// _defautFolder or reload the table.
		backupDirTxt.addModifyListener(new ModifyListener(){

			@Override
			public void modifyText(ModifyEvent e) {
				validateDirPath(backupDirTxt.getText());
			}});
		
		// Change backup folder
		Button changeBackupDirBtn=new Button(backupDirPnl, SWT.NONE);
		changeBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_Change);

		// Default of the folder
		Button defaultBackupDirBtn=new Button(backupDirPnl, SWT.NONE);
		defaultBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);

		// The chosen folder is stored as the "lastbackupPath" preference
		changeBackupDirBtn.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
				directoryChooser.setText(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
				directoryChooser.setFilterPath(_defautFolder);
				// open returns null when the chooser is cancelled, which leaves the folder, the
				// table and the preference unchanged.
				String pathDirectory = directoryChooser.open();
				if(pathDirectory != null){
					_defautFolder=pathDirectory;
					backupDirTxt.setText(_defautFolder);
					File fpath= new File(_defautFolder);
					// Reloads the rows from the chosen folder.
					tableViewer.setInput(getBackupFiles(fpath));
					IPreferenceStore ps=PlatformUI.getPreferenceStore();
					ps.setValue("lastbackupPath", _defautFolder);
					PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
				}
			}
		});
		
		defaultBackupDirBtn.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				IPreferenceStore ps=PlatformUI.getPreferenceStore();
				// Reads the backupPath preference as the folder, then stores it as the last used
				// one, so after a reset both preferences hold the same path.
				_defautFolder=ps.getString("backupPath");
				backupDirTxt.setText(_defautFolder);
				File fpath= new File(_defautFolder);
				tableViewer.setInput(getBackupFiles(fpath));
				ps.setValue("lastbackupPath", _defautFolder);
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
			}
		});
	}

	/**
	 * Validation of path 
	 * 
	 * @param projectDirectory 
	 */
	private void validateDirPath(String projectDirectory) 
	{
		// The checks run in order and stop at the first failure: empty text, then not an existing
		// directory, then inside the workspace.
		if (projectDirectory == null || projectDirectory.length()==0) {
			setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, new Object[]{PASMessages.NewDialog_MESSAGE_Directory}));
			return;
		}
		File dir = new File(projectDirectory);
		if (! dir.isDirectory()) {
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, new Object[]{PASMessages.NewDialog_MESSAGE_Directory}));
			return;
		}
		// check that a directory project is not set to the Eclipse Workspace
		String sWsp= ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString().toUpperCase();
	    if (projectDirectory.toUpperCase().startsWith(sWsp)) {
	      setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, new Object[]{PASMessages.NewDialog_MESSAGE_Directory}));
		     return;
	    } 
	    // The error is cleared only after all checks pass.
	    setErrorMessage(null);
	}

	protected Control createContents(Composite parent) {		
		// The message and window title are set after super.createContents, when the title area and
		// the shell content exist.
		Control contens=super.createContents(parent);
		this.setMessage(PASMessages.BackupManagerDialog_LABEL_SelectBackupFile, IMessageProvider.INFORMATION);
		this.getShell().setText(PASMessages.BackupManagerDialog_TITLE);
		return contens;
	}
	
	/**
	 * @return the name of the selected archive
	 */
	public File getSelectedArchive()
	{
		// Opens the dialog and waits for its return code; CANCEL gives null, and any other code
		// gives the file last stored in _selectedArchive.
		int open = super.open();
		
		if (open==CANCEL) 
		{
			return null;
		}
		
		return _selectedArchive;
	}

    /**
	 * Adds a "remove" button.
	 * 
	 * @param parent the parent controll
	 */
	protected void createButtonsForButtonBar(Composite parent) 
	{	
        // Delete is created with id 25 before the inherited OK and Cancel buttons, so it comes
        // first in the button bar.
        delete = super.createButton(parent, 25 ,PASMessages.Delete_MENU, false);
		super.createButtonsForButtonBar(parent);
		
		delete.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e) 
				{			
				}
				public void widgetSelected(SelectionEvent e) 
				{
					if (backupList.getSelection().length != 0)
					{
						// Column 0 holds the file name from the label provider; it is shown in the
						// prompt and passed to removeBackupFile.
						String name = backupList.getSelection()[0].getText(0);
						
						PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting the project "+name+" from Backup Manager Dialog");
						
						String message = NLS.bind(PASMessages.DeleteConfirmDialog_LABEL_DeleteItem, name);
						// OK is the button at index 0 and open returns the index of the pressed
						// button, so pressing OK returns 0, the value of IDialogConstants.OK_ID.
						MessageDialog dlg = new MessageDialog(Display.getCurrent().getActiveShell(), 
								PASMessages.DeleteConfirmDialog_TITLE, 
									null, 
										message, 
											MessageDialog.QUESTION,
												new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
							
						int open = dlg.open();
						
						if (open == IDialogConstants.OK_ID) 
						{
							PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Delete confirmed");
							
							// removing the selected item backup
							removeBackupFile(_defautFolder, backupList.getSelection()[0].getText(0));
							// After the file is deleted, the rows are removed and the input is
							// reloaded from disk, so the list shows what is left in the folder.
							backupList.remove(backupList.getSelectionIndices());
							File fpath= new File(_defautFolder);
							tableViewer.setInput(getBackupFiles(fpath));
							PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(backupList);
							backupList.redraw();
							backupList.update();
						}
					}
					// Runs on every click, including when nothing is selected, to refresh the
					// button states.
					setButtonsState();
				}
			}
		);
		
		  // Enable or disable the buttons depending on the selection
        setButtonsState(); 
		
		// setButtonsState just above and the selection listener fired by this selection both need
		// the OK, Cancel and Delete buttons, so this comes after they are created.
		selectArchiveIfRequired();
	}
	/**
	 * @param parent
	 */
	private void addFilterComposite(Composite parent) {
		Composite listFilterComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		listFilterComposite.setLayout(layout);
		
		GridData data=new GridData(GridData.FILL, SWT.TOP, true, false);
		listFilterComposite.setLayoutData(data);
		
		// filter the listBox
		filterText = new Text(listFilterComposite, SWT.BORDER | SWT.SINGLE);
		filterText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The field starts with gray placeholder text, which the viewer filter treats as no
		// filter.
		filterText.setText(PASMessages.BackupManagerDialog_filter_MESSAGE);
		filterText.setForeground(org.eclipse.swt.widgets.Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				// Every change re-runs the filter over all rows, including the change made when
				// the placeholder is cleared.
				tableViewer.refresh(true);		
			}
		});
		filterText.addMouseListener(new MouseAdapter() {
			// A click turns the text black and removes the placeholder so the user can type.
			public void mouseUp(MouseEvent e) {
				filterText.setForeground(org.eclipse.swt.widgets.Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
				if (filterText.getText().equals(PASMessages.BackupManagerDialog_filter_MESSAGE)){
					filterText.setText("");
				}
			}
		});
		filterText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {

			}

			// Before the first key takes effect, the placeholder is cleared and the text turned
			// black; later keys leave existing text alone.
			public void keyPressed(KeyEvent e) {
				if (filterText.getText().equals(PASMessages.BackupManagerDialog_filter_MESSAGE)){
					filterText.setForeground(org.eclipse.swt.widgets.Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
					filterText.setText("");
				}
			}});
	}	

	/**
	 * Removes a backup file.
	 * @param directory the direcory
	 * @param backupFileName the name of the backup file to remove
	 */
	public static void removeBackupFile(String directory,String backupFileName){
		try{
			// Any exception is logged and not rethrown, so the caller goes on to remove the row
			// and reload the list.
			BackupManager.deleteBackupFile(directory, backupFileName);
	    }catch (Exception e){
	    	ExceptionLogger.logException(e);
	    	e.printStackTrace();
	    }
	}

	public static File[] getBackupFiles(File folder) {
		// listFiles returns null if the folder is not a directory or cannot be read, so the viewer
		// input may be null; otherwise it returns only the entries accepted by BackupFileFilter.
		File[] folderList = folder.listFiles(new BackupFileFilter());
		return folderList;
	}

    /**
     * Sets the enabled state of the buttons in the dialog.
     */
    private void setButtonsState() 
    {
        // Called on every selection change and after each delete click. It also sets the Cancel
        // label to the close text and the OK label to the restore text, so the buttons must
        // already exist.
        Button cancelButton = getButton(CANCEL);
        cancelButton.setText(PASMessages.UnitsViewButtonClose);
        
        Button okButton = this.getButton(OK);
        okButton.setText(PASMessages.BackupManagerDialog_LABEL_Restore);
        
        // Restore and Delete are enabled only when a row is selected and its name ends with
        // BackupFileFilter.ext.
        if (backupList.getSelection().length != 0 && backupList.getSelection()[0].getText(0).endsWith(BackupFileFilter.ext))
        {
        	okButton.setEnabled(true);
            delete.setEnabled(true);
        }
        else
        {
        	okButton.setEnabled(false);
            delete.setEnabled(false);            
        }
    }
    
    protected boolean isDefaultDirSelected() {
		// Compares the current folder to the default path constant, ignoring case.
		return _defautFolder.equalsIgnoreCase(BackupPreferences.DEFAULT_PATH);
	}

	public void setSelectedArchive(File fileToSelect) {
		// Only stored here; the selection is applied when the button bar is built.
		this.fileToSelect = fileToSelect;		
	}
	
	/**
	 * To be called in order to select the archive if needed
	 */
	private void selectArchiveIfRequired() {
		// Skipped if no file was given or the table is missing or disposed; setSelection with
		// reveal true scrolls the row into view, and then focus moves to the table.
		if(fileToSelect!=null && tableViewer != null && backupList != null && !backupList.isDisposed()) {
			StructuredSelection selection = new StructuredSelection(fileToSelect);
			tableViewer.setSelection(selection, true);
			backupList.setFocus();
		}
	}

	
}

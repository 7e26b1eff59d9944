package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.connections.dialogs.EditConnectionDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.gui.utils.ListenerUtils;
import com.dravera.pas.motion.common.gui.utils.ValidationUtils;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.CommunicationCapabilityHelper;
import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.DeviceType;

import java.util.List;
import java.util.Observer;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.ui.PlatformUI;

/**
 * An instance of this class has the responsibility to display the different connection settings cached in the preference page. The
 * so specified connection settings are displayed in a table.In the following section, we use the term Connection Settings Table 
 * to reference the aforementioned interface structure component. The HistoryConnectionSettingsComposite comprises the 
 * aforementioned interface structure component and buttons in the form of action buttons (edit and delete).
 * The intended use of the action buttons is to edit and delete connection settings specified in the Connection Settings Table.
 */
public class HistoryConnectionSettingsComposite extends AObservableConnectionSettingsComposite
{
	//+++ PUBLIC FIELDS +++//

	/**
	 * Name of the edit button
	 */
	public static final String EDIT_BUTTON_NAME = "EDIT_BUTTON_NAME";
	/**
	 * Name of the delete button
	 */
	public static final String DELETE_BUTTON_NAME = "DELETE_BUTTON_NAME";
	/**
	 * Name of the connection settings history table
	 */
	public static final String HISTORY_TABLE_NAME = "Quirin";

	//+++ PRIVATE FIELDS +++//

	private Table _table = null;
	private TableViewer _viewer;
	private Button _editBtn = null;
	private Button _deleteBtn = null;
	private DeviceType _deviceType;

	//+++ CONSTRUCTORS +++//

	/**
	 * Constructor
	 * @param parent Composite
	 * @param o Observer Observer implementation
	 */
	public HistoryConnectionSettingsComposite (Composite parent, Observer o)
	{
		super(parent);
		// A null device type means the history table is not filtered by communication capability.
		_deviceType = null;
		initialise(o);
	}

	/**
	 * Constructor 
	 * @param parent Composite
	 * @param deviceType DeviceType
	 * @param o Observer 
	 */
	public HistoryConnectionSettingsComposite(Composite parent, DeviceType deviceType, Observer o) {
		super(parent);
		this._deviceType = deviceType;
		initialise(o);
	}

	//+++ PUBLIC METHODS +++//

	/**
	 * Enables or disables the connection settings table and its action buttons
	 * @param enable Flag indicating whether controls should be disabled or enabled
	 */
	public void enableAndDisableControls (boolean enable)
	{
		// This enables the buttons unconditionally, independent of whether a row is selected.
		this._editBtn.setEnabled(enable);
		this._deleteBtn.setEnabled(enable);
		this._table.setEnabled(enable);
	}

	// +++ METHODS INHERITED FROM AObservableConnectionSettingsComposite +++//

	/**
	 * @see AObservableConnectionSettingsComposite#createCompositeContents()
	 */
	@Override
	public void createCompositeContents() 
	{
		// This composite will only contain the connection settings table and its related buttons
		this.setLayout(new GridLayout(2, false));

		// Grab both grab settings for this composite as it will be the container of the embedded composites, 
		// i.e. connection settings table and its related button
		this.setLayoutData(LayoutUtils.getFillCenterGrabBothGridData());

		// Create the connection settings table composite
		this.addConnectionHistoryTable(this);

		// Create the connection settings table related buttons
		this.addConnectionHistoryButtons(this);
	}

	/**
	 * @see AObservableConnectionSettingsComposite#populateCompositeContents(ConnectionSettings)
	 */
	@Override
	public void populateCompositeContents(ConnectionSettings c){} //Not used! Table populated in populateCompositeDefaults
	
	/**
	 * @see AObservableConnectionSettingsComposite#populateCompositeDefaults()
	 */
	@Override
	public void populateCompositeDefaults()
	{
		this.populateTable();
		
		// Ensure the top connection setting is selected
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
		ConnectionSettings connectionSettings = mgr.getTopPreferenceConnectionSettings();
		// forceUpdate is true here so the top preference entry is selected right after the table
		// is filled, even before anything else has checked whether rows exist.
		this.setHistoryTableSelection(connectionSettings, true);
	}

	/**
	 * Populates table viewer with pojos, see getTable
	 */
	private void populateTable() 
	{
		// Get the connection properties from the user preference
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();

		List<ConnectionSettings> connectionSettings = null;

		// With no device type the full history is shown. Otherwise entries are filtered by the
		// serial and ethernet capability of the device type.
		if( this._deviceType != null )
		{
			// Get the communication capability associated with the device type
			CommunicationCapability communicationCapability = CommunicationCapabilityHelper.getCommunicationCapability(this._deviceType);
			
			// Get the connections history
			connectionSettings = 
					mgr.getConnectionPreferenceValuesAsListOfConnectionSettings( 
							communicationCapability.isSerialCapable(), 
							communicationCapability.isEthernetCapable());
		}
		else
		{
			//Get the connections history
			connectionSettings = mgr.getConnectionPreferenceValuesAsListOfConnectionSettings();
		}
		
		
		 
		// Set the table input with the ConnectionSettings list
		this._viewer.setInput(connectionSettings);
	}
	
	/**
	 * @see AObservableConnectionSettingsComposite#getConnectionsDetails()
	 */
	@Override
	public ConnectionSettings getConnectionsDetails()
	{
		// Returns null when no row holding ConnectionSettings is selected.
		return this.getConnectionSettingsOfSelectedTableItem();
	}
	
	/**
	 * Returns an error message if the table has rows but none is selected, an information message if the table is empty,
	 * an empty string otherwise.
	 * @see AObservableConnectionSettingsComposite#getValidationErrorInComposite()
	 */
	@Override
	public String getValidationErrorInComposite()
	{
		// The empty string means the composite is valid, matching NO_ERROR_UPDATE.
		String validationResult = "";
		
		// An empty table yields an information message rather than an error. A populated table
		// with no valid selection yields an error.
		if( this.isSettingsTablePopulated() == true )
		{
			ConnectionSettings cs = this.getConnectionSettingsOfSelectedTableItem();
			if (cs == null)
			{
				validationResult = ValidationUtils.buildValidationMessageWithMessageType (Messages.HistoryConnectionSettingsComposite_SelectValidSettings, IMessageProvider.ERROR);
			}
		}
		else
		{
			validationResult = 
					ValidationUtils.buildValidationMessageWithMessageType (Messages.HistoryConnectionSettingsComposite_EmptySettings, IMessageProvider.INFORMATION);		
		}
		
		return validationResult;
	}
	
	/**
	 * Adds controls, connection settings table action buttons (edit and delete) in this case, to given parent composite
	 * @param parent The parent composite into which the buttons are to be added
	 */
	private void addConnectionHistoryButtons (Composite parent)
	{
		// Create the buttons composite where all buttons are to be added
		Composite btnsComp = new Composite(parent,SWT.NONE);

		// Add grid layout
		GridLayout layout = new GridLayout();
		btnsComp.setLayout(layout);		

		// Create the edit button
		this._editBtn = new Button (btnsComp, SWT.NONE);
		// The "name" data key identifies the button by EDIT_BUTTON_NAME.
		this._editBtn.setData ("name", EDIT_BUTTON_NAME );
		this._editBtn.setImage (Activator.getDefault().getImageRegistry().get("images.ConnectionWizard.table-edit_16.png"));
		this._editBtn.setToolTipText(Messages.ConnectionSettingsOptionsPage_EDIT_TOOLTIP);

		// Set grid data to fill
		LayoutUtils.setControlsGridDataFilled(this._editBtn, false);
		
		// Create the delete button 
		this._deleteBtn = new Button (btnsComp, SWT.NONE);
		// The "name" data key identifies the button by DELETE_BUTTON_NAME.
		this._deleteBtn.setData ("name", DELETE_BUTTON_NAME );
		this._deleteBtn.setImage (Activator.getDefault().getImageRegistry().get("images.ConnectionWizard.table-delete_16.png"));
		this._deleteBtn.setToolTipText(Messages.ConnectionSettingsOptionsPage_DELETE_TOOLTIP);
		
		
		// Set grid data to fill
		LayoutUtils.setControlsGridDataFilled(this._deleteBtn, false);
	}

	/**
	 * Adds connection settings table viewer to given parent composite
	 * @param parent The parent composite into which the connection settings table viewer is to be added
	 */
	private void addConnectionHistoryTable (Composite parent) 
	{
		Composite tableContainer = new Composite(parent, SWT.NONE);

		GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
		// The container requests 220 pixels of height, while grab settings still let it grow with
		// the parent.
		gridData.heightHint = 220;
		tableContainer.setLayoutData(gridData);

		// TableColumnLayout sizes the columns from the weights given in setColumnWeight. For that
		// reason the table needs a container of its own.
		TableColumnLayout tableLayout = new TableColumnLayout();
		tableContainer.setLayout(tableLayout);

		// FULL_SELECTION makes a click anywhere in a row select the whole row, not just the first
		// cell.
		this._viewer = new TableViewer(tableContainer, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		this.createColumns(this._viewer, tableLayout);

		// Enable tooltips on column level
		ColumnViewerToolTipSupport.enableFor(this._viewer,ToolTip.NO_RECREATE);	

		this._table = this._viewer.getTable();

		// The "name" data key identifies the table among the controls. HISTORY_TABLE_NAME is
		// stored as given.
		this._table.setData ("name", HISTORY_TABLE_NAME);        
		this._table.setLinesVisible(true);
		this._table.setHeaderVisible(true);
		// This listener is attached at creation time. The one that refreshes the button states is
		// added later in addListeners, so it is registered after this one.
		this._table.addSelectionListener(new TableSelectionListener());
		
		// ArrayContentProvider accepts the List passed to setInput, and each row's data is one
		// ConnectionSettings element.
		this._viewer.setContentProvider(new ArrayContentProvider());
	}	

	/**
	 * Getter for the table of the table viewer contained in this instance
	 * @return Table SWT Table
	 */
	public Table getTable ()
	{
		return this._viewer.getTable();
	}

	/**
	 * Create the columns for the connection settings table given both the tableviewer viewer and layout
	 * @param viewer TableViewer
	 * @param tableLayout TableColumnLayout
	 */
	private void createColumns (TableViewer viewer, TableColumnLayout tableLayout) 
	{
		// Column which contains the table item selected by the user
		this.createTableViewerColumn(viewer, 
				"",
				false, 
				ConnectionSettingsVisualizerColumnLabelProvider.ConnectionSettingsVisualizerDetail.NONE, 
				false,  
				true,
				5,
				tableLayout);                

		// Column which contains the connection settings type		
		this.createTableViewerColumn(viewer, 
				Messages.HistoryConnectionSettingsComposite_TypeColumnHeaderText,
				true, 
				ConnectionSettingsVisualizerColumnLabelProvider.ConnectionSettingsVisualizerDetail.TYPE, 
				true, 
				false,
				15,
				tableLayout);               

		// Column which contains the connection settings info
		this.createTableViewerColumn(viewer, 
				Messages.HistoryConnectionSettingsComposite_ConnectionColumnHeaderText,
				true, 
				ConnectionSettingsVisualizerColumnLabelProvider.ConnectionSettingsVisualizerDetail.INFO, 
				true, 
				false,
				35,
				tableLayout);               

		// Column which contains the connection settings details
		this.createTableViewerColumn(viewer, 
				Messages.HistoryConnectionSettingsComposite_DetailsColumnHeaderText,
				true, 
				ConnectionSettingsVisualizerColumnLabelProvider.ConnectionSettingsVisualizerDetail.MAJOR_DETAIL, 
				true, 
				false,
				30,
				tableLayout);               
	}

	/**
	 * Creates a table viewer column	 
	 * @param viewer Table viewer
	 * @param colTitle Title
	 * @param resizable Flag indicating whether column is resizable
	 * @param csDetail Detail
	 * @param labeled Flag indicating column is to be labeled
	 * @param icon Flag indicating column is to display an icon
	 * @param colWeight Weight of the column
	 * @param tableLayout TableColumnLayout
	 * @return Table viewer column	 
	 */
	private TableViewerColumn createTableViewerColumn (
			TableViewer viewer, 
			String colTitle, 
			boolean resizable,
			ConnectionSettingsVisualizerColumnLabelProvider.ConnectionSettingsVisualizerDetail csDetail,
			boolean labeled, 
			boolean icon,
			int colWeight,
			TableColumnLayout tableLayout) 
	{
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);

		final TableColumn column = viewerColumn.getColumn();

		column.setResizable(resizable);
		// Every column can be reordered by the user, including the untitled icon column.
		column.setMoveable(true);
		column.setText(colTitle);		
		ConnectionSettingsVisualizerColumnLabelProvider csvclp = new ConnectionSettingsVisualizerColumnLabelProvider();
		csvclp.setDetail(csDetail);
		csvclp.setLabeled(labeled);
		// Regardless of what the column shows, its tooltip always uses the ULTIMATE detail level.
		csvclp.setTooltipDetail(ConnectionSettingsVisualizerColumnLabelProvider.ConnectionSettingsVisualizerDetail.ULTIMATE);
		csvclp.setIcon(icon);                   
		viewerColumn.setLabelProvider(csvclp);
		// The weight must be registered with the layout, otherwise the column gets no width from
		// TableColumnLayout.
		this.setColumnWeight(tableLayout, column, colWeight);

		return viewerColumn;
	}
	
	/**
	 * Sets given column weight to its associated tablecolumnlayout
	 * @param tableLayout
	 * @param col
	 * @param colWeight 
	 */
	public void setColumnWeight(TableColumnLayout tableLayout, final TableColumn col,int colWeight) 
	{
		// Weights are relative shares of the table width. The four columns use 5, 15, 35 and 30, a
		// total of 85, so the icon column gets about 5/85, roughly 6 percent.
		tableLayout.setColumnData(col, new ColumnWeightData(colWeight));
	}
	
	/**
	 * Refresh table viewer
	 */
	private void refreshViewer()
	{
		// The viewer exists only after createCompositeContents has run. Before that, a refresh
		// does nothing.
		if( this._viewer != null )
		{
			//First of all, populate table
			this.populateTable();

			//Refresh table
			this._viewer.refresh();

		}
	}
	
	/**
	 * Called subsequent to some connection settings addition, deletion or update which triggered a viewer refresh, this method
	 * is in charge of selecting the appropriate row of the history table depending on the boolean given as parameter.
	 * @param isSelectTopRow True if the top row is to be selected after the refresh, false to just refresh the viewer 
	 * without changing selection 
	 */
	public void refreshHistoryTablePostUpdate(boolean isSelectTopRow)
	{
		//Refresh table
		this.refreshViewer();
		//Selects top object if not empty list
		if( isSelectTopRow && isSettingsTablePopulated() == true )
		{
			// getItem(0) is reached only after isSettingsTablePopulated has confirmed that at
			// least one row exists.
			TableItem topRow = this._table.getItem(0);
			if( topRow != null &&  !topRow.isDisposed() )
			{
				this._table.setSelection(topRow);
			}
		}		
	}

	/**
	 * An instance of this class is a specific selection listener for the connection settings table displayed in this composite.
	 */
	private class TableSelectionListener implements SelectionListener
	{
		//+++ METHOD INHERITED FROM SelectionListener +++//

		/**
		 * Called when the table selection changes, notifies the observer without error.
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			/* We do not use here an observer notification for updating connection details as the connection settings cached by this composite
			 * is already up to date as it is the source of data for collecting selection.
			 */
			notifyObserver(NO_ERROR_UPDATE);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetDefaultSelected(SelectionEvent e) 
		{
			// Default selection, such as pressing Enter on a row, is treated exactly like a normal
			// selection change.
			this.widgetSelected(e);
		}

	}

	/**
	 * An instance of this class is a specific selection listener for the buttons displayed in this composite.
	 */
	private class TableButtonsSelectionListener extends SelectionAdapter
	{
		//+++ METHOD INHERITED FROM SelectionListener +++//

		/**
		 * Called when an action is performed on the GUI. Checks whether the action is performed on the edit or delete button associated with this composite
		 * and call the corresponding button press manager if so.
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			// The buttons act only when a row is selected. cs can still be null if the selected
			// row holds no ConnectionSettings.
			TableItem[] tis = _table.getSelection();
			if (tis != null && tis.length != 0)		
			{
				ConnectionSettings cs = getConnectionSettingsOfSelectedTableItem();
				// One listener serves both buttons and tells them apart by the event source.
				if( _editBtn.equals(e.getSource()) )
				{
					launchEditConnectionDialog(cs);
				}
				else if(_deleteBtn.equals(e.getSource()) )
				{
					manageDeleteButtonPressed(cs);
				}
			}

		}

		//+++ PRIVATE METHODS +++//

		/**
		 * Launch the edit connection dialog in such a way that after its closing the user preference is updated and the history table
		 * is also updated accordingly.
		 * @param cs ConnectionSettings
		 */
		private void launchEditConnectionDialog(ConnectionSettings cs) 
		{
			Shell shell = GUIUtils.getActiveShell();

			// Open edit connection settings dialog
			EditConnectionDialog dlg = new EditConnectionDialog(shell, Messages.ConnectionSettingsOptionsPage_EDIT_DIALOG_TITLE, cs);
			int res = dlg.open();
			// Cancelling the dialog leaves the preferences and the table unchanged.
			if( res == Window.OK )
			{
				// Get the user preference manager
				ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();

				// Get the connection settings
				String prefPreEdit = mgr.createPreferenceString(cs);					
				// The pre-edit string is built from cs, the object the dialog was opened with, and
				// the post-edit string from the dialog result. editPreference uses the first to
				// find the stored entry and the second to replace it.
				String prefPostEdit = mgr.createPreferenceString(dlg.getEditedConnectionSettings());

				// Edit the aformentioned connection settings
				mgr.editPreference(prefPreEdit,prefPostEdit);

				// Refresh table and select top row
				refreshHistoryTablePostUpdate(true);
			}

		}

		/**
		 * Launches the delete button pressed manager method
		 * @param cs ConnectionSettings
		 */
		private void manageDeleteButtonPressed(ConnectionSettings cs) 
		{		
			// embed the summary of the selected connection settings in the message
			String[] args = {cs.getSummary()};
			String question = ResourceStringFormatter.formatResource(Messages.ConnectionSettingsOptionsPage_DELETE_QUESTION, args);

			// ask user for confirmation of delete
			Shell s = PlatformUI.getWorkbench().getDisplay().getActiveShell();
			boolean isConfirmed = MessageDialog.openConfirm(s, Messages.ConnectionSettingsOptionsPage_DELETE_TITLE, question);

			// if user confirmed deletion, carry on
			if( isConfirmed == true )
			{				
				// Get the user preference manager
				ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
				// The entry to delete is located by its preference string, which is the same key
				// that is used for matching when rows are selected.
				mgr.deletePreference(mgr.createPreferenceString(cs));					

				// Refresh table and propagate changes
				refreshHistoryTablePostUpdate(true);	
				
				//--Propagate null to notify the observer of the change
				notifyObserver(null);
				
			}

			// Focus returns to the active shell whether or not the deletion was confirmed.
			s.setFocus();
		}
	}

	/**
	 * Refresh table action buttons activation depending on whether a row of the table is selected 
	 */
	private void refreshTableActionButtons()
	{
		// Passing false disables both buttons, so an empty selection leaves nothing to edit or
		// delete.
		boolean enable = this.getConnectionSettingsOfSelectedTableItem()!= null;
		this._editBtn.setEnabled(enable);
		this._deleteBtn.setEnabled(enable);	
	}

	/**
	 * Returns true if the connection settings table contains at least one row, false otherwise
	 * @return boolean True if the connection settings table contains at least one row, false otherwise
	 */
	private boolean isSettingsTablePopulated ()
	{
		boolean isPopulated = false;

		//Get history table items
		TableItem[] rows = this._table.getItems();
		// A table with zero items counts as not populated.
		isPopulated = rows != null && rows.length > 0;

		return isPopulated;
	}

	/**
	 * Returns the selected connection settings in the connection settings table or null if none
	 * @return the selected connection settings in the connection settings table or null if none
	 */
	private ConnectionSettings getConnectionSettingsOfSelectedTableItem ()
	{
		ConnectionSettings pojo = null;

		TableItem[] tis = this._table.getSelection();
		if (tis != null && tis.length != 0)		
		{
			// Only the first selected row is considered. The instanceof check also rejects null
			// data.
			Object d = tis[0].getData();
			if(d != null && d instanceof ConnectionSettings)
			{
				pojo = (ConnectionSettings) d;
			}
		}

		return pojo;
	}

	/**
	 * Selects the row matching the given connection settings in the history table, or the first row if none matches.
	 * This is done only if the history table is populated or forceUpdate is set to true.
	 * @param cs ConnectionSettings, in this case the default history table selection
	 * @param forceUpdate Boolean flag which forces history settings table selection 
	 */
	public void setHistoryTableSelection(ConnectionSettings cs, boolean forceUpdate)
	{
		// With forceUpdate true the populated check is skipped. On an empty table the rows array
		// has length 0, so nothing gets selected and the loop does not run.
		if( this.isSettingsTablePopulated() == true || forceUpdate == true)
		{
			//Get history table items
			TableItem[] rows = this._table.getItems();

			//Preference manager creation
			ConnectionsHistoryManager mgr = new ConnectionsHistoryManager(); 
			
			//Make sure very first item row is selected
			if( rows.length > 0)
			{
				// Row 0 is selected first as a fallback. If no row matches cs below, the top row
				// stays selected instead of the previous selection.
				this._table.setSelection(0);
			}

			//Reselect accordingly
			for( TableItem row : rows )
			{
				Object data = row.getData();
				if(data != null && data instanceof ConnectionSettings )
				{
					ConnectionSettings rowCs = (ConnectionSettings) data;
					// Matching compares preference strings rather than object identity, so a
					// ConnectionSettings loaded separately from the preferences still finds its
					// row. The loop does not stop at the first hit, so if several rows give the
					// same string, the last one ends up selected.
					if( mgr.createPreferenceString(cs).equals(mgr.createPreferenceString(rowCs))  )
					{
						this._table.setSelection( row ); 					
					}
				}
			}

		}
	}

	/**
	 * Attaches the listeners of the action buttons and of the connection settings table
	 * @see AObservableConnectionSettingsComposite#addListeners()
	 */
	@Override
	protected void addListeners() {
		
		//Selection Listener Creation
		TableButtonsSelectionListener btnListener = new TableButtonsSelectionListener(); 
		this._editBtn.addSelectionListener(btnListener);
		this._deleteBtn.addSelectionListener(btnListener);
		
		//Link TableListener to refresh table action buttons
		this._table.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Edit and delete are enabled only while the selection resolves to a
				// ConnectionSettings.
				refreshTableActionButtons();
				
			}}
		);
		
		this._table.addMouseListener(new MouseListener(){
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseUp(MouseEvent e) {
				// do not use					
			}
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				// do not use					
			}
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				ConnectionSettings cs = getConnectionSettingsOfSelectedTableItem();
				// A double click on empty table space, or on a row whose data is not
				// ConnectionSettings, does nothing.
				if( cs == null )
				{
					return;
				}

				// There is a current selection in the connection settings table
				
				_settingsObserver.update(null, "FINISH");
				
			}
		});
	}

	/**
	 * Related listener to a cancellation is the removal of all listeners previously attached
	 * @see AObservableConnectionSettingsComposite#removeListeners()
	 */
	@Override
	protected void removeListeners() 
	{
		//Button listeners removal
		Listener[] editBtnListeners = this._editBtn.getListeners(SWT.Selection);
		for( Listener l : editBtnListeners )
		{	
			if(l instanceof TypedListener && ((TypedListener) l).getEventListener() instanceof TableButtonsSelectionListener)
			{
				ListenerUtils.removeSelectionListener(this._editBtn, l);
				// A single TableButtonsSelectionListener instance is registered on both buttons.
				// Finding it on the edit button is therefore enough to remove it from the delete
				// button as well.
				this._deleteBtn.removeSelectionListener((SelectionListener) ((TypedListener) l).getEventListener());
			}
			else
			{
				ListenerUtils.removeSelectionListener(this._editBtn, l);				
			}
		}

		//Table listeners removal
		editBtnListeners = this._table.getListeners(SWT.Selection);
		for( Listener l : editBtnListeners )
		{	
			ListenerUtils.removeSelectionListener(this._table, l);				
		}
		// addMouseListener registers its listener for the double-click event type among others.
		// Removing the double-click listeners here detaches the FINISH handler added in
		// addListeners.
		editBtnListeners = this._table.getListeners(SWT.MouseDoubleClick);
		for( Listener l : editBtnListeners )
		{	
			ListenerUtils.removeMouseDoubleClickListener(this._table, l);				
		}
	
	}
	
	/**
	 * @param deviceType the device type to set
	 */
	public void setDeviceType(DeviceType deviceType) 
	{
		// The new device type takes effect only at the next populateTable, for example through
		// refreshHistoryTablePostUpdate.
		this._deviceType = deviceType;
	}

}

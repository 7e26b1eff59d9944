/*
 * Builds the editor page for the Modbus server table. A vertical sash holds, on top, a section
 * with the range table beside an update-rate group (an auto checkbox and a millisecond text box),
 * and below it a ModbusServerRangeDetailsPage that follows the table's selection. Table data comes
 * from the editor's configuration through getServerTable, which can be null, and each reader here
 * checks for that. update() copies model values into the widgets, and setViewForActiveProjectState
 * sets enablement from project activity and the "edit" feature. Programmatic refreshes detach the
 * modify listeners and reattach them afterwards, so text written from the model does not reach
 * them.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.TextBoxComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;
import com.dravera.pas.modbus.ui.listeners.AutoCalculateUpdateRateSelectionListener;
import com.dravera.pas.modbus.ui.listeners.ModbusUpdateRateModifyListener;
import com.dravera.pas.modbus.ui.provider.ServerTableContentProvider;
import com.dravera.pas.modbus.ui.provider.ServerTableLabelProvider;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class ModbusServerPage extends FormPage
{
	/**
	 * Pixel width of the three titled columns; column 0 is created with width 0, so it takes no
	 * visible space.
	 */
	private static final int DEFAULT_TABLE_COLUMN_WIDTH = 90;	
	private TableViewer _serverTableViewer;	
	private Group _updateRateGrp; 
	private FormToolkit _toolkit;
	private TextBoxComponent _autoUpdateRateTxt;
	private Button _updateRateAutoBtn;
	private IManagedForm _managedForm;	
	/**
	 * The constructor casts the given FormEditor to this type, so building the page on any other
	 * editor throws ClassCastException.
	 */
	private final ModbusFormEditor _modbusFormEditor;	
	private ModbusServerRangeDetailsPage _modbusServerRangeDetailsPage;
	private AutoCalculateUpdateRateSelectionListener _autoSelectionListener;
	private Label _cycleComboLbl;	
	private ModbusUpdateRateModifyListener _updateRateModifyListener;
	private ModbusErrorManager _errorManager;
	// true if the modify listener has been added to the update rate text box
	private boolean _listenerAdded;
	
	/**
	 * Starts false, becomes true only after setViewForActiveProjectState(true), and is reset by a
	 * false call; read through isEditStateActive.
	 */
	private boolean _isEditStateActive = false;
	
	/**
	 * Owns the header image created in createFormContent; dispose() releases it together with the
	 * page.
	 */
	private ResourceManager _resourceMgr = new LocalResourceManager(JFaceResources.getResources());	
	
	public ModbusServerTable getServerTable()
	{
		// Returns null when the configuration has no server table; every method in this class
		// checks for that before reading values from it.
		return _modbusFormEditor.getModbusConfiguration().getModbusServerTable();
	}	
	
	public ModbusServerPage(FormEditor editor, String deviceName)
	{
		super(editor, "Modbus Server Page", PluginTexts.MODBUS_SERVER_TABLE_MASTER_FORM_TITLE); //$NON-NLS-1$
		_modbusFormEditor = (ModbusFormEditor) editor;
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input)
	{
		super.init(site, input);
	}
	
	public ModbusErrorManager getErrorManager()
	{
		return _errorManager;
	}
	
	@Override
	protected void createFormContent(IManagedForm managedForm)
	{
		// Stored before setEditorPageTitle runs, because that method does nothing while the
		// managed form is null.
		_managedForm = managedForm;
		//add error manager
		_errorManager = new ModbusErrorManager(managedForm);
		ScrolledForm form = managedForm.getForm();
		_toolkit = managedForm.getToolkit();
		
		setEditorPageTitle();			
		
		// Layout
		// ----------------------------------
		form.getBody().setLayout(new GridLayout());
		form.getBody().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		form.getForm().setImage(
				_resourceMgr.createImage(Activator.ModbusImageDescriptor.ActiveModbusConfigImage.getImageDescriptor()));
		
		// Main Area
		// ----------------------------------
		final SashForm mainSashForm = new SashForm(form.getBody(), SWT.NONE);
		mainSashForm.setLayout(new GridLayout());
		mainSashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));		

		// Server Section
		// ---------------------------------

		Section modbusServerRangesSection = _toolkit.createSection(mainSashForm, Section.TITLE_BAR | Section.DESCRIPTION);
		modbusServerRangesSection.setText(Messages.MODBUS_SERVER_TABLE_SECTION_TITLE);
		modbusServerRangesSection.setDescription(Messages.MODBUS_SERVER_TABLE_DESCRIPTION);
		modbusServerRangesSection.getDescriptionControl().setEnabled(false);
		modbusServerRangesSection.marginWidth = 10;
		modbusServerRangesSection.marginHeight = 5;
		modbusServerRangesSection.setLayout(new GridLayout());
		modbusServerRangesSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite client = _toolkit.createComposite(modbusServerRangesSection, SWT.WRAP);
		GridLayout layout = new GridLayout();
		// Two columns: the server table fills the first cell and the update-rate group takes the
		// second, in creation order.
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		client.setLayout(layout);		
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_toolkit.paintBordersFor(client);
		modbusServerRangesSection.setClient(client);

		// The table is created before the update-rate group so that it takes the left cell of the
		// two-column grid.
		_serverTableViewer = serverTable(client);			
		createUpdateRateComposite(client);		

		// Created after the section, so the sash lays it out second; together with the vertical
		// orientation set next, this puts the details below the table.
		_modbusServerRangeDetailsPage = new ModbusServerRangeDetailsPage(managedForm, mainSashForm, _modbusFormEditor);
		mainSashForm.setOrientation(SWT.VERTICAL);		
		_toolkit.adapt(mainSashForm);

		// Listeners
		_serverTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				_modbusServerRangeDetailsPage.selectionChanged(event.getSelection());
			}
		});
		// Selecting on the SWT Table does not send the viewer's selection events, so the selection
		// is also passed to the details page by hand. On an empty table nothing is selected and
		// the details page gets an empty selection.
		this._serverTableViewer.getTable().setSelection(0);
		_modbusServerRangeDetailsPage.selectionChanged(_serverTableViewer.getSelection());
		
		// Reflow runs after every child exists, so the scrolled form measures its final contents.
		managedForm.getForm().reflow(true);		
		//set the initial enablement of the components
		setGUIComponentsInitialState();
	}
	
	@Override
	public void dispose()
	{
		if (_resourceMgr != null)
		{
			_resourceMgr.dispose();
		}
		super.dispose();
	}
	
	public void setEditorPageTitle()
    {
		//the form is only available after the form content has been created
		if(_managedForm!=null)
		{
			// NLS.bind substitutes the device name from the editor input into the joined title and
			// device texts.
			_managedForm.getForm().setText(NLS.bind(PluginTexts.MODBUS_SERVER_TABLE_MASTER_FORM_TITLE + " " 
					+ PluginTexts.MODBUS_DEVICE_STRING, _modbusFormEditor.getParentDeviceNameFromEditorInput())); 
		}    
    }
	
	/**
	 * Enables the auto update rate button according to the "edit" feature.
	 */
	private void setGUIComponentsInitialState()
	{
		// Only the auto checkbox is gated by the feature here. The text box keeps the enablement
		// that comes from the auto flag. The feature is evaluated on every call, so a change of
		// access level shows on the next call.
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("edit");
    	if(_updateRateAutoBtn!=null && !_updateRateAutoBtn.isDisposed())
		{
			_updateRateAutoBtn.setEnabled(isEnable);
		}
	}
				
	// Server table
	// ---------------------------------
	private TableViewer serverTable(Composite client)
	{
		new GridData(SWT.FILL, SWT.FILL, true, true);
		_serverTableViewer= new TableViewer(client, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);                
		// The columns must exist before editing support is attached to them in the next call.
		TableViewerColumn[] tvColumns = setUpServerTableColumns(_serverTableViewer);
		setUpServerTableCellEditors(_serverTableViewer, tvColumns);           
		// The content provider is given this page; the viewer input is the editor input.
		_serverTableViewer.setContentProvider(new ServerTableContentProvider(this)); 
		_serverTableViewer.setLabelProvider(new ServerTableLabelProvider());		
		_serverTableViewer.setInput(getEditorInput());
		_serverTableViewer.getTable().setLinesVisible(true);
		_serverTableViewer.getTable().setHeaderVisible(true);		
		return _serverTableViewer;
	}

	// Update rate command area
	// -----------------------------------
	private void createUpdateRateComposite(Composite clientTopRightComposite)
	{
		// The group must exist before its children. The checkbox is created before the text box,
		// so the group's grid places it first.
		createUpdateRateGroupLayout(clientTopRightComposite);
		
		createAutoUpdateRateButton();
		createUpdateRateCombo();		
	}

	private void createUpdateRateGroupLayout(Composite clientTopRightComposite)
	{
		//group
		_updateRateGrp = new Group(clientTopRightComposite, SWT.SHADOW_ETCHED_IN);
		_updateRateGrp.setText(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_GROUP_TEXT);

		GridData cycleTimeValueGrpGD = new GridData();
		// BEGINNING keeps the group at the top of its cell instead of centring it beside the
		// taller table.
		cycleTimeValueGrpGD.verticalAlignment = SWT.BEGINNING;		
		_updateRateGrp.setLayoutData(cycleTimeValueGrpGD);

		GridLayout cycleTimeValueGrpGL = new GridLayout();				
		_updateRateGrp.setLayout(cycleTimeValueGrpGL);

	}

	//text box + label
	private void createUpdateRateCombo()
	{
		//Text box
		String cycleTimeLabel = Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_VALUE_LABEL+" [ms]";
		// The text box is filled before any modify listener is attached, so this initial value is
		// not reported.
		_autoUpdateRateTxt = new TextBoxComponent(_updateRateGrp, cycleTimeLabel,SWT.BORDER | SWT.SINGLE);
		// Shows "0" when there is no table; the same check is made for the enabled state at
		// the end of this method.
		_autoUpdateRateTxt.setText((getServerTable()==null)?"0":(getServerTable().getUpdateRateValue()+""));
		
		//listeners
		_updateRateModifyListener = new ModbusUpdateRateModifyListener(this,_managedForm,_autoUpdateRateTxt.getTextBox());
		_autoUpdateRateTxt.addFocusListener(new FocusListener()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				_updateRateModifyListener.runCommand();
			}
			
			@Override
			public void focusGained(FocusEvent e)
			{
			}
		});
		_autoUpdateRateTxt.getTextBox().addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
				//ENTER is pressed 
				if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
				{
					_updateRateModifyListener.runCommand();
				}
			}
			
			@Override
			public void keyPressed(KeyEvent e)
			{
			}
		});
		// Attaches the modify listener once, after the initial text is set; _listenerAdded records
		// that it is attached.
		enableModifyListeners();
		
		//Layout
		GridData cycleTimeTxtGD = new GridData();
		cycleTimeTxtGD.horizontalAlignment = GridData.FILL;
		cycleTimeTxtGD.widthHint = 120;
		cycleTimeTxtGD.grabExcessHorizontalSpace = true;
		_autoUpdateRateTxt.getTextBox().setLayoutData(cycleTimeTxtGD);
		// The text box is editable only when no auto calculation applies. With no table it stays
		// enabled; with a table whose auto flag is true it is disabled.
		_autoUpdateRateTxt.setEnabled(getServerTable()==null || !getServerTable().isAutoUpdateRateEnabled());
	}

	//auto button
	private void createAutoUpdateRateButton()
	{
		_updateRateAutoBtn = new Button(_updateRateGrp, SWT.CHECK);
		_toolkit.adapt(_updateRateAutoBtn, true, true);
		_updateRateAutoBtn.setText(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_AUTO_LABEL);
		// The checkbox is ticked only when a table exists and its auto flag is set; with no table
		// it starts unticked.
		_updateRateAutoBtn.setSelection(getServerTable()!=null && getServerTable().isAutoUpdateRateEnabled());
						
		GridData autoCycleTimeBtnGD = new GridData();
		autoCycleTimeBtnGD.horizontalSpan = 2;
		autoCycleTimeBtnGD.horizontalAlignment = GridData.FILL;
		autoCycleTimeBtnGD.grabExcessHorizontalSpace = true;		
		_updateRateAutoBtn.setLayoutData(autoCycleTimeBtnGD);
		
		//add the listener for the button :
		_autoSelectionListener = new AutoCalculateUpdateRateSelectionListener(this,_updateRateAutoBtn);
		_updateRateAutoBtn.addSelectionListener(_autoSelectionListener);
	}	
	
	private TableViewerColumn[] setUpServerTableColumns(TableViewer tableViewer)
	{		
        // Slots are filled by column index, because createColumn writes to the slot given by
        // columnID. Index 0 is the untitled zero-width column.
        TableViewerColumn[] columns = new TableViewerColumn[5];        
        createColumn(tableViewer, columns, 0, 0, "", 0, SWT.CENTER);
        createColumn(tableViewer, columns, 1, 0, Messages.RANGE, DEFAULT_TABLE_COLUMN_WIDTH, SWT.CENTER);
        createColumn(tableViewer, columns, 2, 0, Messages.START_REGISTER, DEFAULT_TABLE_COLUMN_WIDTH, SWT.CENTER);
        createColumn(tableViewer, columns, 3, 0, Messages.LENGTH, DEFAULT_TABLE_COLUMN_WIDTH, SWT.CENTER);
        return columns;
	}
	
	private void createColumn(TableViewer table, TableViewerColumn[] columns,
            int columnID, int none, String label, int width,
            int alignment)
    {
        // The third argument to TableViewerColumn is the insert position, so each column lands at
        // its own index.
        columns[columnID] = new TableViewerColumn(table, SWT.NONE, columnID);
        columns[columnID].getColumn().setText(label);
        columns[columnID].getColumn().setWidth(width);
        columns[columnID].getColumn().setAlignment(alignment);
    }
	
	private void setUpServerTableCellEditors(TableViewer tableViewer,
			TableViewerColumn[] tvColumns)
	{
		TableViewerColumn startColumn = tvColumns[2];
		// Editing the start register is limited by the pair {0, 65535}, the span of a 16-bit
		// Modbus register address.
		startColumn.setEditingSupport(new StartAddressIntegerEditingSupport(this,tableViewer,tableViewer, new int[]{0,65535}));
		
		TableViewerColumn lengthColumn = tvColumns[3];
		// Editing the length uses its own bound pair, {0, 8000}.
		lengthColumn.setEditingSupport(new LengthIntegerEditingSupport(this,tableViewer,tableViewer, new int[]{0, 8000}));
	}
	
	public TableViewer getServerTableViewer()
	{
		return _serverTableViewer;
	}
	
	public void enableOnAutoCycleTimeSelection(boolean buttonSelection)
	{  
		// The text box is enabled exactly when the auto checkbox is not selected.
		_autoUpdateRateTxt.setEnabled(!buttonSelection);
	}

	public void update()
	{   
		// Returns before touching any widget, so with no table the error messages and the
		// displayed values stay as they were.
		if(getServerTable()==null)
		{
			return;
		}
		
		//first remove all the error messages
		if(_errorManager!=null)
		{
			// Clears old messages first, so errors from an earlier value do not outlive the
			// refresh.
			_errorManager.clearErrorMessages();
		}
		
		if(_autoUpdateRateTxt!=null && !_autoUpdateRateTxt.getTextBox().isDisposed())
		{
			// Enablement is set from the auto flag, and the next branch reads it back to choose
			// the text. With auto on, the box is disabled and shows "Auto"; with auto off, it
			// shows the stored rate, for example 100.
			_autoUpdateRateTxt.setEnabled(!getServerTable().isAutoUpdateRateEnabled());
			if(!_autoUpdateRateTxt.getTextBox().isEnabled())
			{
				//auto update rate is enabled
				_autoUpdateRateTxt.setText("Auto"); 
			}
			else
			{
				_autoUpdateRateTxt.setText(String.valueOf(getServerTable().getUpdateRateValue()+""));
			}
		}
		
		// update the auto button
		if(_updateRateAutoBtn!=null && !_updateRateAutoBtn.isDisposed())
		{
			_updateRateAutoBtn.setSelection(getServerTable().isAutoUpdateRateEnabled());
		}
		
		if(_modbusServerRangeDetailsPage!=null)
		{
			//update the details page with its modify listeners removed
			_modbusServerRangeDetailsPage.setModifyListenersForState(false);
			_modbusServerRangeDetailsPage.update();
			_modbusServerRangeDetailsPage.setModifyListenersForState(true);
		}
		
		
	}
	
	public ModbusServerRangeDetailsPage getModbusServerRangeDetailsPage()
	{
		return _modbusServerRangeDetailsPage;
	}

	/**
	 * Sets the view according to the state of the active project. If the
	 * project is not active then the GUI is set to immutable.
	 * @param isActive <code>true</code> if the project is active, <code>false</code> if the project is not active
	 */
	public void setViewForActiveProjectState(boolean isActive)
	{
		//set the initial enablement according to the "edit" feature
		setGUIComponentsInitialState();
		
		if(_modbusServerRangeDetailsPage!=null)
		{
			_modbusServerRangeDetailsPage.setViewForActiveProjectState(isActive);
		}
		
		if (isActive)
		{
			_isEditStateActive = true;
			// enable gui
			if ((_cycleComboLbl != null) && (!_cycleComboLbl.isDisposed()))
			{
				_cycleComboLbl.setEnabled(true);
			}
		
			// if active project then the auto button can be clicked
			if ((_updateRateAutoBtn != null) && (!_updateRateAutoBtn.isDisposed()))
			{
				boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("edit");
				_updateRateAutoBtn.setEnabled(isEnable);
			}
			// Listeners are off while update() rewrites the text box, then turned back on.
			// update() also sets the text box enablement from the auto flag again.
			setModifyListenersForState(false);
			update();
			setModifyListenersForState(true);
		}
		else
		{
			_isEditStateActive = false;
			// disable gui
			if ((_cycleComboLbl != null) && (!_cycleComboLbl.isDisposed()))
			{
				_cycleComboLbl.setEnabled(false);
			}

			if ((_updateRateAutoBtn != null) && (!_updateRateAutoBtn.isDisposed()))
			{
				_updateRateAutoBtn.setEnabled(false);
			}					

			// When inactive, the text box is disabled as well. Only a later active call, through
			// update(), makes it editable again.
			if ((_autoUpdateRateTxt != null) && (!_autoUpdateRateTxt.getTextBox().isDisposed()))
			{
				_autoUpdateRateTxt.setEnabled(false);			
			}	
		}
			
	}
	
	/**
	 * Switches both the details page's listeners and this page's update-rate modify listener
	 * together.
	 */
	public void setModifyListenersForState(boolean isActive)
	{
		if(_modbusServerRangeDetailsPage!=null)
		{
			_modbusServerRangeDetailsPage.setModifyListenersForState(isActive);
		}
		
		if(isActive)
		{		
			enableModifyListeners();						
		}
		else
		{
			disableModifyListeners();
		}		
	}
	
	private void disableModifyListeners()
	{				
		if ((_autoUpdateRateTxt != null) && (!_autoUpdateRateTxt.getTextBox().isDisposed())  )
		{
			// Clearing the flag lets a later enableModifyListeners call attach the listener again.
			_listenerAdded = false;
			_autoUpdateRateTxt.removeModifyListener(_updateRateModifyListener);
		}
		
	}

	private void enableModifyListeners()
	{
		// The _listenerAdded guard means repeated enable calls attach the listener only once.
		if ((_autoUpdateRateTxt != null) && (!_autoUpdateRateTxt.getTextBox().isDisposed()) && (!_listenerAdded) )
		{
			_listenerAdded = true;
			_autoUpdateRateTxt.addModifyListener(_updateRateModifyListener);
		}
		
	}
	
	/**
	 * Returns the state last set by setViewForActiveProjectState; it is false until that method
	 * has been called with true.
	 */
	public synchronized boolean isEditStateActive()
	{
		return _isEditStateActive;
	}
}

/*
 * Shows and edits the start register and data length of the selected Modbus server range in a form
 * section. The constructor builds the widgets at once. selectionChanged then stores the range and
 * detaches the modify listeners. update() copies the model values into both fields and the
 * listeners' initial values, then runs semantic validation on the editor's configuration. Finally
 * the fields are enabled, and the listeners reattached, only if the project is active and the
 * "edit" feature holds. Losing focus or pressing Enter in a field calls its listener's
 * runCommandBasedOnState with the form's container page.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.listeners.ModbusServerRangeDataLengthModifyListener;
import com.dravera.pas.modbus.ui.listeners.ModbusServerRangeStartRegisterModifyListener;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class ModbusServerRangeDetailsPage 
{		
	/**
	 * Supplies the toolkit, the error manager's form and the container page that several methods
	 * cast to ModbusServerPage.
	 */
	private IManagedForm _mform;
	/**
	 * The range currently shown, or null after an empty selection; set by selectionChanged or
	 * setInput.
	 */
	private ModbusServerRange _input;
	private Text _startRegisterTxt;
	private Text _lengthTxt;
	private ModbusErrorManager _errorManager;
	private ModbusServerRangeStartRegisterModifyListener _startRegisterModifyListener;
	private ModbusServerRangeDataLengthModifyListener _lengthModifyListener;
	private ModbusFormEditor _formEditor;
	/**
	 * True while the modify listeners are attached, so enableModifyListeners never adds them a
	 * second time.
	 */
	private boolean _listenerAdded =false;
	
	public ModbusServerRangeDetailsPage(final IManagedForm mform, final Composite parent, ModbusFormEditor formEditor) 
	{
		super();
		
		_mform = mform;
		_formEditor = formEditor;
				
		// Building the widgets here means both text fields and listeners exist before any
		// selection arrives; selectionChanged and update rely on that.
		createContents(parent);
	}
	
	public void createContents(Composite parent) 
	{
		// Bound to the same managed form; its messages are cleared each time a range is loaded.
		_errorManager = new ModbusErrorManager(_mform);
	
		//Create the form data	    
	    FormToolkit toolkit = _mform.getToolkit();
	    Section serverRangeDetailsSection = toolkit.createSection(parent,
	        Section.TITLE_BAR|Section.DESCRIPTION);
	    serverRangeDetailsSection.marginWidth = 10;
	    serverRangeDetailsSection.setText(Messages.MODBUS_SERVER_RANGE_DETAILS_SECTION_TITLE);
	    serverRangeDetailsSection.setDescription(Messages.MODBUS_SERVER_RANGE_DETAILS_SECTION_DESCRIPTION);
	    
	    Composite client = toolkit.createComposite(serverRangeDetailsSection);
	    
	    GridLayout glayout = new GridLayout();
	    glayout.marginHeight = 0;
	    glayout.marginWidth = 0;
	    glayout.numColumns = 2;
	    glayout.horizontalSpacing = 10;
	    glayout.verticalSpacing = 10;	    
	    client.setLayout(glayout);
	    	    
	    Label startRegisterLbl = new Label(client,SWT.NONE);
	    startRegisterLbl.setText(Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister);
	        
	    // Starts at "0" and accepts at most five characters, e.g. "65535"; nothing here restricts
	    // them to digits.
	    _startRegisterTxt = toolkit.createText(client, "0", SWT.BORDER|SWT.SINGLE); //$NON-NLS-1$
	    GridData startRegisterTxtGD = new GridData(GridData.VERTICAL_ALIGN_CENTER);
	    startRegisterTxtGD.horizontalAlignment = GridData.FILL;
	    startRegisterTxtGD.grabExcessHorizontalSpace = false;
	    startRegisterTxtGD.widthHint = 30;
	    _startRegisterTxt.setLayoutData(startRegisterTxtGD);
	    _startRegisterTxt.setTextLimit(5);

	    Label dataLengthLbl = new Label(client,SWT.NONE);
	    dataLengthLbl.setText(Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength);
	        
	    _lengthTxt = toolkit.createText(client, "0", SWT.BORDER|SWT.SINGLE); //$NON-NLS-1$
	    GridData lengthTxtGD = new GridData(GridData.VERTICAL_ALIGN_CENTER);
	    lengthTxtGD.horizontalAlignment = GridData.FILL;
	    lengthTxtGD.grabExcessHorizontalSpace = false;
	    lengthTxtGD.widthHint = 30;
	    _lengthTxt.setLayoutData(lengthTxtGD);
	    // The length field allows four characters, e.g. "9999".
	    _lengthTxt.setTextLimit(4);
	    
	    // Both listeners get this page and their field, but they only hear edits once
	    // setModifyListenersForState(true) attaches them.
	    _startRegisterModifyListener = new ModbusServerRangeStartRegisterModifyListener(this, _startRegisterTxt);
	    _lengthModifyListener = new ModbusServerRangeDataLengthModifyListener(this, _lengthTxt);
	    
	    _startRegisterTxt.addFocusListener(new FocusListener() 
		{
			
			@Override
			public void focusLost(FocusEvent e) 
			{	
				// Losing focus commits the typed start register; the cast fails with
				// ClassCastException if the form's container is not a ModbusServerPage.
				_startRegisterModifyListener.runCommandBasedOnState((ModbusServerPage)_mform.getContainer());
			}
			
			@Override
			public void focusGained(FocusEvent e) { }
		});
	    
	    _startRegisterTxt.addKeyListener(new KeyListener() 
		{
			
			@Override
			public void keyReleased(KeyEvent e) 
			{
				// Check for ENTER or keypad ENTER
				if ((e.keyCode == 13) || (e.keyCode == 16777296))	
				{ 
					// Enter commits the value the same way as losing focus, so the user need not
					// leave the field; keyReleased fires after the key has been handled.
					_startRegisterModifyListener.runCommandBasedOnState((ModbusServerPage)_mform.getContainer());
				}
			}
			@Override
			public void keyPressed(KeyEvent e) { }
		});
	    
	    _lengthTxt.addFocusListener(new FocusListener() 
		{
			
			@Override
			public void focusLost(FocusEvent e) 
			{	
				// Same commit-on-focus-loss path as the start register, using the length listener.
				_lengthModifyListener.runCommandBasedOnState((ModbusServerPage)_mform.getContainer());
			}
			
			@Override
			public void focusGained(FocusEvent e) { }
		});
	    
	    _lengthTxt.addKeyListener(new KeyListener() 
		{
			
			@Override
			public void keyReleased(KeyEvent e) 
			{
				// Check for ENTER or keypad ENTER
				if ((e.keyCode == 13) || (e.keyCode == 16777296))	
				{ 
					// Enter commits the length just as focus loss does.
					_lengthModifyListener.runCommandBasedOnState((ModbusServerPage)_mform.getContainer());
				}
			}
			@Override
			public void keyPressed(KeyEvent e) { }
		});
	    
	    // The section shows nothing until its client composite is set.
	    serverRangeDetailsSection.setClient(client);	   
	}

	//update the controls from the current selected server range 
	public void update()
	{
		// Nothing to show while no range is selected.
		if (_input == null)
		{
			return;
		}
		//Set the initial values from the model
		_startRegisterModifyListener.setInitialValue(_input.getStartRegister());
		// The listeners learn the original values before the texts change; from selectionChanged
		// the listeners are detached here, so these setText calls trigger no commands.
		_lengthModifyListener.setInitialValue(_input.getLength());
		
		_startRegisterTxt.setText(String.valueOf(_input.getStartRegister()));
		_lengthTxt.setText(String.valueOf(_input.getLength()));	
		
		// Removes messages left from the previously shown range before the new validation runs.
		_errorManager.clearErrorMessages();

		ModbusServerPage formPage = (ModbusServerPage)_mform.getContainer();
		// The editor is reached through the container page here, not through _formEditor.
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor)formPage.getEditor();
		
		ModbusConfiguration modbusConfig = modbusFormEditor.getModbusConfiguration(); 
		
		//Perform semantic validation
		ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfig);
	}
	
	public void selectionChanged(ISelection selection)
	{
		// Assumes a structured selection; any other ISelection throws ClassCastException.
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// An empty selection clears _input and the fields; with several selected, only the first
		// is shown.
		if (ssel.size() == 1)
		{
			_input = (ModbusServerRange) ssel.getFirstElement();
		}
		else if (ssel.size() > 1)
		{				
			_input = (ModbusServerRange) ssel.getFirstElement();			
		}
		
		if (ssel.isEmpty())
		{
			// Listeners are detached and the fields disabled before the texts are blanked, so
			// clearing them triggers no modify commands.
			_input = null;
			setModifyListenersForState(false);
			setViewForActiveProjectState(false);
			_startRegisterTxt.setText(""); //$NON-NLS-1$
			_lengthTxt.setText(""); //$NON-NLS-1$
			return;
		}
		
		// Disable the modify listeners until the update took place
		setModifyListenersForState(false);
		
		// Update the fields
		update();
		
		_errorManager.clearErrorMessages();
		
		// Permission check for editing; it is combined with the project's active state below.
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("edit"); //$NON-NLS-1$
				
		FormPage formPage = (FormPage) _mform.getContainer();
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor)formPage.getEditor();
		
		// Enables or disables the fields; that method checks the "edit" feature again itself.
		setViewForActiveProjectState(modbusFormEditor.isProjectActiveViaEditorInput());
		
		// check the required features and the active project
		if(modbusFormEditor.isProjectActiveViaEditorInput() && isEnable)
		{
			// Only an editable view gets modify listeners, so a read-only or inactive project
			// never sends commands from typed text.
			setModifyListenersForState(true);
		}
	}
	
	private void enableModifyListeners() 
	{
		if (_listenerAdded) 
		{
			return;
		}
		
		// Disposed or missing fields are skipped; the flag becomes true if either field received
		// its listener.
		if (_startRegisterTxt != null && !_startRegisterTxt.isDisposed()) 
		{
			_startRegisterTxt.addModifyListener(_startRegisterModifyListener);
			_listenerAdded = true;
		}
		
		if (_lengthTxt != null && !_lengthTxt.isDisposed()) 
		{
			_lengthTxt.addModifyListener(_lengthModifyListener);
			_listenerAdded = true;
		}
	}

	/**
	 * The flag is cleared whenever either undisposed field has its listener removed; SWT ignores
	 * removing a listener that was not added.
	 */
	private void disableModifyListeners() 
	{
		
		if (_startRegisterTxt != null && !_startRegisterTxt.isDisposed()) 
		{
			_startRegisterTxt.removeModifyListener(_startRegisterModifyListener);
			_listenerAdded = false;
		}
		
		if (_lengthTxt != null && !_lengthTxt.isDisposed()) 
		{
			_lengthTxt.removeModifyListener(_lengthModifyListener);
			_listenerAdded = false;
		}
	}
	
	public ModbusServerRange getInput()
	{
		return _input;
	}
	
	public ModbusErrorManager getErrorManager()
	{
		return _errorManager;
	}
	
	/**
	 * Returns the raw text, which may be empty or non-numeric; callers must parse it.
	 */
	public String getStartRegister()
	{
		return _startRegisterTxt.getText();
	}
	
	public String getDataLength()
	{
		return _lengthTxt.getText();
	}
	
	/**
	* This method handles the view based on the current active project state. This means if the project
	* is active and editing is allowed, the controls are enabled, otherwise they are disabled.
	* @param active whether the project is active
	*/
	public void setViewForActiveProjectState(boolean active)
	{
		// Each field is enabled only when active is true and the "edit" feature holds; disposed
		// fields are left alone.
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("edit"); //$NON-NLS-1$
		
		// The project can be edit in general
		if(!_startRegisterTxt.isDisposed())
		{
			_startRegisterTxt.setEnabled((active && isEnable));
		}
		
		if(!_lengthTxt.isDisposed())
		{
			_lengthTxt.setEnabled((active && isEnable));
		}
	}
	
	/**
	 * The single entry for attaching or detaching listeners; synchronized so two callers cannot
	 * interleave their changes to the flag.
	 */
	public synchronized void setModifyListenersForState(boolean active) 
	{			
		if (active) 
		{
			enableModifyListeners();
		} 
		else 
		{
			disableModifyListeners();
		}
	}
	
	/**
	 * Only stores the range; call update() afterwards to show its values.
	 */
	public void setInput(ModbusServerRange input)
	{
		_input = input;
	}
	
	public ModbusConfiguration getModbusConfiguration()
	{
		// Uses the editor passed to the constructor, while update() reaches the configuration
		// through the container page.
		return _formEditor.getModbusConfiguration();
	}
}

/*
 * Provides the abstract wizard page where the user picks a connection kind (history, Ethernet or
 * serial) with three toggle buttons and fills in the matching settings composite.
 * ConnectionCompositeProvider builds the layout and the buttons, and subclasses create the three
 * settings composites. A button selection, made by the user or by the default choice on every
 * visibility change, clears the other toggles and makes the provider show the matching composite.
 * Child composites report validation text through update, which either sets the page message or
 * presses Finish. isPageComplete validates the composite of the enabled, selected button, and
 * getConnectionDetails reads settings from the composite on top.
 */
package com.dravera.pas.motion.common.gui.connections.wizards.pages;

import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.HistoryConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.IObservableConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.DeviceConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.MotionCustomDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.ConnectionCompositeProvider;
import com.dravera.pas.motion.common.gui.utils.ListenerUtils;
import com.dravera.pas.motion.common.gui.utils.ValidationUtils;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * An abstract wizard page that implements the general user interface for selecting connection seetings
 * 
 * 
 */
public abstract class AConnectionSettingsOptionsPage extends WizardPage implements IConnectionSettingsWizardPage
{

	public static final String   ETHERNET_BUTTON_NAME = "Berlusconi"; //$NON-NLS-1$
	public static final String   SERIAL_BUTTON_NAME   = "SERIALBUTTON";              //$NON-NLS-1$
	
	/**
	 * The member variables
	 */
	protected Button              _ethernetBtn;
	protected Button              _serialBtn;
	protected Button              _historyBtn;
    protected Group               _displayGroup;
    protected ConnectionCompositeProvider _connectionCompProvider;
	/**
	 * The member variables that refer to the constituent composite elements
	 */
	protected HistoryConnectionSettingsComposite _historySettingsComposite;
	protected EthernetSettingsComposite          _ethernetSettingsComposite;
	protected SerialSettingsComposite            _serialSettingsComposite;
	
	/**
	 * Instance constant used at construction and after every toggle change to restore the page's
	 * prompt.
	 */
	public final String DEFAULT_PAGE_MESSAGE = Messages.ConnectionSettingsOptionsPage_MESSAGE;
	
	public AConnectionSettingsOptionsPage (String pageName, AMotionConnectionWizard wizard)
	{
		super(pageName);
		setTitle (pageName);
		setPageDefaultMessage();
        setWizard(wizard);
        
	}

	
	@Override
	public void setPageDefaultMessage()
	{
		setMessage(DEFAULT_PAGE_MESSAGE);
	}
	
	/**
	 * The creation of the displayed user interface 
	 */
	public void createControl(Composite parent)
	{
	    // The provider owns the layout, so the button and group fields hold valid widgets only
	    // after createConnectionComposite has run.
	    _connectionCompProvider = new ConnectionCompositeProvider();
	    Composite pageContents = _connectionCompProvider.createConnectionComposite(parent);
        _historyBtn = _connectionCompProvider.getHistoryBtn();
        _ethernetBtn = _connectionCompProvider.getEthernetBtn();
        _serialBtn = _connectionCompProvider.getSerialBtn();
        _displayGroup = _connectionCompProvider.getSettingsGroup();
        // This runs before createSettingsComposites, so it receives the composite fields as they
        // stand before subclasses assign them.
        _connectionCompProvider.updateDisplayedConnectionComposite(_ethernetBtn,
                                                                   _historySettingsComposite,
                                                                   _ethernetSettingsComposite,
                                                                   _serialSettingsComposite);
        // Subclasses must assign all three composite fields here, because
        // enableAndDisableControls, isPageComplete and getDefaultConnectionButton use them without
        // null checks.
        createSettingsComposites();
        setControl(pageContents);
		addListeners();		
	}
	
	public void enableAndDisableControls(boolean enable)
	{
	    _historyBtn.setEnabled (enable);
        _ethernetBtn.setEnabled (enable);
        _serialBtn.setEnabled(enable);
        _historySettingsComposite.enableAndDisableControls(enable);
        _ethernetSettingsComposite.enableAndDisableControls(enable);
        _serialSettingsComposite.enableAndDisableControls(enable);
    }

    /**
	 * Control creation 
	 */
	protected abstract void createSettingsComposites();

	/**
	 * Removes the selection listeners from the buttons
	 */
	public void dispose()
	{
		removeListeners();
	}
	/**
	 * Method that deals with listeners for the buttons' selection events
	 */
	private void addListeners()
	{
		OptionsButtonsSelectionListener btnsListener = new OptionsButtonsSelectionListener();
				
		_ethernetBtn.addSelectionListener (btnsListener);
		_serialBtn.addSelectionListener (btnsListener);
		_historyBtn.addSelectionListener (btnsListener);
		
	}
	
	/**
	 * Walks the Ethernet button's selection listeners. The shared OptionsButtonsSelectionListener
	 * is removed from all three buttons, while any other selection listener is removed from the
	 * Ethernet button only.
	 */
	private void removeListeners()
	{
		Listener[] listeners = _ethernetBtn.getListeners(SWT.Selection);
		
		for (Listener l : listeners)
		{
			if (l instanceof OptionsButtonsSelectionListener)
			{
				ListenerUtils.removeSelectionListener(_ethernetBtn, l);
				ListenerUtils.removeSelectionListener(_serialBtn, l);
				ListenerUtils.removeSelectionListener(_historyBtn, l);
			}
			else
			{
				ListenerUtils.removeSelectionListener(_ethernetBtn, l);
			}
		}
	}
	
	/**
	 * Set the connection option to a default value
	 */
	protected void setDefaultConnectionOption()
	{
	     Button button = null;
	        ConnectionButtonType type = getDefaultConnectionButton();

	        // In this class getDefaultConnectionButton yields only HISTORY or ETHERNET; the SERIAL
	        // and default branches matter when a subclass overrides it.
	        switch (type)
	        {
	            case ETHERNET:  button = _ethernetBtn; break;
	            case SERIAL:    button = _serialBtn; break;
	            case HISTORY:   button = _historyBtn; break;
	            default: button =  _ethernetBtn; break;
	        }
	        
	        if (button != null)
	        {
	            button.setSelection(true);
	            // setSelection fires no selection event in SWT, so the toggle handling is called
	            // directly to clear the other toggles and swap the shown composite.
	            handleToggleButtonSelection(button);
	        }
	}
	
	public String getNextPageName()
	{
		return DeviceConnectionWizard.NETWORK_PAGE_NAME;
	}

	/**
	 * Deselects all toggles except the selected one
	 */
	private void deselectOtherToggles(Button selectedBtn)
	{		
	    // Example: selecting the serial button sets history to false, Ethernet to false and serial
	    // to true, so exactly one toggle stays pressed, as with radio buttons.
	    List<Button> toggles = new ArrayList<Button>();
		toggles.add(_historyBtn);
		toggles.add(_ethernetBtn);
		toggles.add(_serialBtn);

		for (Button toggle : toggles)
		{
		    toggle.setSelection(selectedBtn.equals(toggle));
		}
	}

	private void handleToggleButtonSelection(Button selectedBtn)
	{
		deselectOtherToggles(selectedBtn);
        _connectionCompProvider.updateDisplayedConnectionComposite(selectedBtn,
                                                                   _historySettingsComposite,
                                                                   _ethernetSettingsComposite,
                                                                   _serialSettingsComposite);

	    // Resetting the message drops any validation text left over from the composite shown
	    // before.
	    setPageDefaultMessage();

	}
	
	public boolean isHistoryButtonSelected()
	{
		return _historyBtn.getSelection();
	}
	
	public boolean isEthernetButtonSelected()
	{
		return _ethernetBtn.getSelection();
	}
	
	public boolean isSerialButtonSelected()
	{
		return _serialBtn.getSelection();
	}
	
	@Override
	public ConnectionSettings getConnectionDetails()
	{
	    ConnectionSettings cs = null;
	    // The top control of the provider's stack layout is the composite on display. It is cast
	    // directly, so every composite placed there must implement
	    // IObservableConnectionSettingsComposite. The result is null when the stack has no top
	    // control.
	    IObservableConnectionSettingsComposite displayedComposite = (IObservableConnectionSettingsComposite) _connectionCompProvider.getDisplayStackLayout().topControl;
	    if (displayedComposite != null)
	    {
	        cs = displayedComposite.getConnectionsDetails();
	    }
	    return cs;
	}
	
	/**
	 * The update method when the child composites notify the wizard pages for a refresh in the validation messages
	 */
	@Override
	public void update(Observable o, Object update)
	{
	    // A null or non-string update skips straight to refreshing the wizard buttons.
	    if ((update != null) && (update instanceof String))
	    {
	        String validationMessage = (String) update;
	        // When the update is the FINISH literal itself and the wizard can finish inside a
	        // MotionCustomDialog, Finish is pressed and the method returns without updating
	        // buttons. Otherwise the code falls through to updateButtons with the page message
	        // unchanged.
	        if (validationMessage == "FINISH") //$NON-NLS-1$
	        {
	            IWizard wizard = getWizard();
	            if (wizard.canFinish() && (wizard instanceof AMotionConnectionWizard))
	            {
	                if (wizard.getContainer() instanceof MotionCustomDialog)
	                {
	                    ((MotionCustomDialog)wizard.getContainer()).pressFinish();
	                    return;
	                }
	            }
	        }
	        else
	        {
	            proccessValidationMessage(validationMessage);
	        }
	    }
	    updateButtons();
	}
	
	/**
	 * Update the state of the wizard buttons
	 */
	protected void updateButtons()
	{
        // The container is null until the wizard is placed in a dialog, so before that this method
        // does nothing.
        IWizard wizard = getWizard();
        IWizardContainer container = wizard.getContainer();
        if (container != null)
        {
            container.updateButtons();
        }
	}
	/**
	 * Refreshes the history table
	 */
	
	public void refreshHistoryTable()
	{
	    if (_historySettingsComposite != null)
	    {
	        _historySettingsComposite.refreshHistoryTablePostUpdate(false);
	    }
	}
	
	protected void proccessValidationMessage(String validationMessage)
	{
        // ValidationUtils splits the raw text into a message and a message type, which setMessage
        // shows together.
        ImmutablePair<String, Integer> validationMessageAndType = ValidationUtils.getValidationMessageAndType(validationMessage);
        setMessage(validationMessageAndType.getKey (), validationMessageAndType.getValue ());
	}
	
	@Override
	public boolean isPageComplete()
	{
		// Only the composite of the button that is both enabled and selected is checked, tested in
		// the order Ethernet, serial, history.
		boolean isCompelte = super.isPageComplete();
		String error = null;
		if (isCompelte)
		{
    		if (_ethernetBtn.isEnabled() && _ethernetBtn.getSelection()) 
    		{
    			error = _ethernetSettingsComposite.getValidationErrorInComposite();
    		}
    		else if (_serialBtn.isEnabled() && _serialBtn.getSelection()) 
    		{
    			error = _serialSettingsComposite.getValidationErrorInComposite();
    		}
    		else if (_historyBtn.isEnabled() && _historyBtn.getSelection()) 
    		{
    			error = _historySettingsComposite.getValidationErrorInComposite();
    		}
		}
		// The result is decided by the error text alone: null or empty means complete. This also
		// holds when the superclass check returned false, since no composite was asked in that
		// case.
		isCompelte = (error == null) || (error.length() == 0);
		// Every call also updates the page message, passing null when no error was found.
		proccessValidationMessage(error);
		return isCompelte;
	}

	/**
	 * Get the type of connection to use
	 */
	protected ConnectionButtonType getDefaultConnectionButton()  
	{
	    // Example: if the history composite returns connection details, the page opens on HISTORY;
	    // if it returns null, the page opens on ETHERNET.
	    ConnectionButtonType type = null;

	    if (_historySettingsComposite.getConnectionsDetails() != null)    
	    {
	        type = ConnectionButtonType.HISTORY;
	    }   
	    else type=ConnectionButtonType.ETHERNET; //if no connections show the ethernet one

	    return type;
	}
	
    public static enum ConnectionButtonType
    {
        ETHERNET, SERIAL, HISTORY;
    }
    
    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        // Runs on both showing and hiding, so each visibility change selects the default button
        // again and replaces the user's earlier choice.
        setDefaultConnectionOption();
    }

    /**
     * One instance is shared by all three buttons, and removeListeners finds it by its type.
     */
    private class OptionsButtonsSelectionListener extends SelectionAdapter
	{		
		public OptionsButtonsSelectionListener() {
			super();
		}

		@Override
		public void widgetSelected (SelectionEvent e)
		{
			if (e.getSource() instanceof Button)
			{
				handleToggleButtonSelection((Button)e.getSource());
				// The selection changes which composite decides completeness, so the wizard
				// buttons are refreshed right after.
				updateButtons();
			}
		}
	}
}

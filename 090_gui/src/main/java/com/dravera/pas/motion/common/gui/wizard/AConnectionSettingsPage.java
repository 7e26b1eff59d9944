package com.dravera.pas.motion.common.gui.wizard;

import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Base class for Wizards Pages that provide connection settings.
 * 
 * Provides both Serial and Ethernet connection settings, as well as the gui
 * components for enabling/disabling them.
 */
public abstract class AConnectionSettingsPage extends WizardPage implements Observer
{
	/** The serial connection check box button */
	protected Button _serialConnectionCheckBoxButton;
	
	/** The ethernet connection check box button */
	protected Button _ethernetConnectionCheckBoxButton;

	/** The serial settings composite */
	protected SerialSettingsComposite _serialSettingsComposite;
	
	/** The ethernet settings composite */
	protected EthernetSettingsComposite _ethernetSettingsComposite;
	
	/**
	 * Parent of every widget on the page; it is null until createControl runs, so the helpers
	 * below must not be called before that.
	 */
	private Composite _container;
	
	/**
	 * SWT style bits passed to both connection buttons, such as SWT.CHECK or SWT.RADIO; it decides
	 * whether the two boxes can both be selected.
	 */
	private int _buttonStyle;
	
	protected AConnectionSettingsPage( String pageName, int style )
	{
		super( pageName );
		_buttonStyle = style;
	}

	@Override
	public void createControl( Composite parent )
	{
		// A GridLayout with default settings has one column, so each button appears directly above
		// its own settings composite.
		_container = new Composite( parent, SWT.NONE );
		_container.setLayout( new GridLayout() );

		//Add the composites for managing connections
		addConnectionComposites();
		// The container becomes the page control only after all children exist, so the wizard
		// never shows a half-built page.
		setControl( _container );
	}
	
	
	/** Instantiates and Adds the connection composites.
	 */
	private void addConnectionComposites()
	{
		//Ethernet
		_ethernetConnectionCheckBoxButton = new Button(_container, _buttonStyle);
		_ethernetConnectionCheckBoxButton.setText( Messages.New_Device_Wizard_ConnectionSettings_Ethernet_CheckBoxLabel);
		// The composite is built right after its button so that it sits under that button in the
		// one-column grid.
		_ethernetSettingsComposite = new EthernetSettingsComposite(_container, this, false);
		
		//Serial
		_serialConnectionCheckBoxButton = new Button( _container, _buttonStyle );
		_serialConnectionCheckBoxButton.setText( Messages.New_Device_Wizard_ConnectionSettings_Serial_CheckBoxLabel );
		_serialSettingsComposite = new SerialSettingsComposite(_container, this);
		
		//Add the listeners to the buttons and create the selection listeners
		addListenersToWidgets();
		//Sets the check box selection states
		setDefaultSelection();
	}
	
	/**
	 * Sets the default selection of the connections boxes. By default only the
	 * Ethernet settings are activated.
	 */
	protected void setDefaultSelection()
	{
		//Default is to enable ethernet
		_ethernetConnectionCheckBoxButton.setSelection(true);
		// Serial starts cleared; the selected boxes decide which composites validatePage checks.
		_serialConnectionCheckBoxButton.setSelection(false);
	}
	
	
	/**
	 * Disables or Enables the respective Connection Check Boxes
	 * 
	 * @param serialCheckEnabled true if the serial check box is enabled, false if not
	 * @param ethernetCheckEnabled true if the ethernet check box is enabled, false if not
	 */
	protected void enableCheckBoxButtons(boolean serialCheckEnabled, boolean ethernetCheckEnabled)
	{
		//Disable/Enable the selection check boxes
		_serialConnectionCheckBoxButton.setEnabled(serialCheckEnabled);
		_ethernetConnectionCheckBoxButton.setEnabled(ethernetCheckEnabled);
	}
	
	/**
	 * Sets the serial setting composite's state as specified by the argument
	 * @param state true to select the check box and enable the composite, false otherwise
	 */
	protected void setSerialCompositeSelected(boolean state)
	{
		_serialConnectionCheckBoxButton.setSelection(state);
		//Now enable all of the composite's widgets
		_serialSettingsComposite.setEnabled(state);
	}
	
	/**
	 * Sets the ethernet setting composite's state as specified by the argument
	 * @param state true to select the check box and enable the composite, false otherwise
	 */
	protected void setEthernetCompositeSelected(boolean state)
	{
		_ethernetConnectionCheckBoxButton.setSelection(state);
		//Now enable all of the composite's widgets
		_ethernetSettingsComposite.setEnabled(state);
	}
	
	/**
	 * enables to update the wizard buttons when some modification has happened.
	 */
	protected void updateWizard() {
		// Ethernet errors take priority over serial errors here, and both are checked whatever the
		// boxes show; validatePage instead checks only the selected sides, with serial first.
		String errorMessage = _ethernetSettingsComposite.getValidationErrorInComposite();
		if ((errorMessage != null) && (!errorMessage.isEmpty())) {
			// Passing null as the observable is allowed because update ignores both arguments and
			// only runs validatePage again.
			update(null, errorMessage);
			return;
		}
		errorMessage = _serialSettingsComposite.getValidationErrorInComposite();
		update(null, errorMessage);
		return;
	}
	
	/**
	 * Returns if the serial settings are selected.
	 * 
	 * @return true if selected false if not
	 */
	public boolean isSerialSelected()
	{
		return _serialConnectionCheckBoxButton.getSelection();
	}
	
	/**
	 * Returns if the ethernet settings are selected.
	 * 
	 * @return true if selected false if not
	 */
	public boolean isEthernetSelected()
	{
		return _ethernetConnectionCheckBoxButton.getSelection();
	}
	
	
	@Override
	public boolean isPageComplete()
	{
		// The page is incomplete when the base flag is false or when an error message is set; a
		// null error message means valid.
		boolean actualState = super.isPageComplete();
		
		if( actualState )
		{
			actualState = getErrorMessage() == null;
		}
		
		return actualState;
	}
	
	/**
	 * Returns the settings from the serial settings.
	 * 
	 * @return The serial settings
	 */
	protected ConnectionSettings getSerialConnectionSettings()
	{
		return _serialSettingsComposite.getConnectionsDetails();
	}
	
	
	/**
	 * Returns the settings from the ethernet settings.
	 * 
	 * @return The ethernet settings
	 */
	protected ConnectionSettings getEtherConnectionSettings()
	{
		return _ethernetSettingsComposite.getConnectionsDetails();
	}
	
	/**
	 * Disables or Enables all of the page's widgets as specified by the
	 * argument
	 * 
	 * @param enabled true to enable or false to be disabled
	 */
	protected void setWidgetsEnabled(boolean enabled)
	{
		//Set composite visibility
		_ethernetSettingsComposite.setEnabled(enabled);
		// This changes only the enabled state and leaves the check box selections alone;
		// refreshPage brings the composites back in line with the boxes.
		_serialSettingsComposite.setEnabled(enabled);
		
		_ethernetConnectionCheckBoxButton.setEnabled(enabled);
		_serialConnectionCheckBoxButton.setEnabled(enabled);
	}
	
	/**
	 * Refresh the page by setting the field's visible as per the selection of the checkbox buttons 
	 */
	public void refreshPage()
	{
		//Set composite visibility
		_ethernetSettingsComposite.setEnabled(_ethernetConnectionCheckBoxButton.getSelection());
		_serialSettingsComposite.setEnabled(_serialConnectionCheckBoxButton.getSelection());
	}
	
	
	/**
	 * Selects the connection composites and enables their check boxes as specified by the arguments.
	 *  
	 * @param isSerialEnabled true to select the serial check box and enable the serial composite, otherwise false.
	 * @param isEthernetEnabled true to select the ethernet check box and enable the ethernet composite, otherwise false.
	 * @param serialCompositeVisible true to enable the serial check box, otherwise false.
	 * @param ethernetCompositeVisible true to enable the ethernet check box, otherwise false.
	 */
	protected void enableConnectionComposites(boolean isSerialEnabled,
			boolean isEthernetEnabled, boolean serialCompositeVisible,
			boolean ethernetCompositeVisible) {
		setSerialCompositeSelected(isSerialEnabled);
		setEthernetCompositeSelected(isEthernetEnabled);
		// Selection and enabled state are set apart: a box can be selected yet greyed out, which
		// locks that connection type on or off.
		enableCheckBoxButtons(serialCompositeVisible, ethernetCompositeVisible);
	}

	
	/**
	 * Adds listeners to the connection check buttons, connection texts and buttons
	 */
	public abstract void addListenersToWidgets();
	
	
	/**
	 * Both composites are given this page as observer, so any change in their fields runs
	 * validation again.
	 */
	@Override
	public void update( Observable o, Object arg )
	{
		validatePage();
	}
	
	/**
	 * Validates the page and sets any found errors
	 */
	protected void validatePage()
	{
		// The message starts as an empty string, not null, so the equals calls below work even
		// when neither box is selected. A composite that returns null would throw at the next
		// equals call.
		String errorMessage = "";
		if( _serialConnectionCheckBoxButton.getSelection() )
		{
			errorMessage = _serialSettingsComposite.getValidationErrorInComposite();
		}
		//Serial is ok so get the validation in the ethernet
		if( errorMessage.equals("") && _ethernetConnectionCheckBoxButton.getSelection() )
		{
			errorMessage = _ethernetSettingsComposite.getValidationErrorInComposite();
		}
		
		// An empty string stands for no error, and null is stored in its place so that
		// isPageComplete treats the page as complete.
		if( errorMessage.equals("") )
		{
			setErrorMessage( null );
		}
		else
		{
			setErrorMessage( errorMessage );
		}
		// The buttons are refreshed only once the container shows a page; updateButtons can fail
		// before the first page is shown.
		if( getWizard().getContainer().getCurrentPage() != null )
		{
			updateWizardButtons();
		}
	}
	
	
	/**
	 * Refreshes the buttons of the wizard and container.
	 */
	protected void updateWizardButtons() {
		// Validation can run before the page is added to a wizard or before the wizard has a
		// container, so both are checked for null.
		if( getWizard() != null )
		{
			IWizardContainer container = getWizard().getContainer();
			//Refresh the buttons
			if( container != null )
			{
				container.updateButtons();
			}
		}
	}
}

package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.connections.machete.MacheteMainDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ValidationUtils;
import com.dravera.pas.motion.common.logic.connections.ConnectionSettingsHelper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;

import java.util.Observer;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Composite showing the Telnet connection settings
 */
public class EthernetSettingsComposite
    extends AConnectionDetailsSettingsComposite
{
	/** Const strings */
	public static final String PORT_TEXT_NAME = "PORT_TEXT";
	
	// Static consts for controls
	private static final int PORT_TEXT_LIMIT = 5;
	private static final int PORT_MIN = 1;
	private static final int PORT_MAX = 65535;
	
	/** Control */
	private IPAddressComponent _ipAddressTextBox;
	private Text _portTxt;
	private Button _scanNetworkButton;
	private NumberOnlyListener _nol = null;
	private IntegerTextModifyListener _ml = null;

	/** Whether to show the scan network button or not */
	private boolean _showScanNetwork = false;
	
	/**
	 * Creates the composite and optionally reports the initial validation state to the observer.
	 * 
	 * @param parentComposite - composite to be used
	 * @param observer - observer notified of the validation state
	 * @param validateOnOpen - whether to validate the contents right away
	 */
	public EthernetSettingsComposite(final Composite parentComposite, Observer observer, boolean validateOnOpen)
	{
		// The superclass constructor does not fill the controls; initialise builds them, so
		// validation must come after it.
		super(parentComposite);
		
		// Initialises the composite
		initialise(observer);
		
		// Reports the initial state immediately so an observer can disable proceeding before any
		// user edit.
		if (validateOnOpen)
		{
			String errorMessage = this.getValidationErrorInComposite();
			
			this.notifyObserver(errorMessage);
		}
	}
	
	
	/**
	 * Creates the composite initialised with the given connection settings
	 * 
	 * @param parent - composite to be used
	 * @param settings - connection settings used to fill the composite
	 * @param observer - observer notified of the validation state
	 */	
	public EthernetSettingsComposite(Composite parent, ConnectionSettings settings, Observer observer)
	{
		super(parent);
		
		// Initialises the widgets
		initialise(observer, settings);
	}
	
	/**
	 * <p>Enables or disables controls in the canvas based on the enable parameter</p>
	 * 
	 * <p>Useful if all controls on the canvas must 
	 * be enabled/disabled at once.</p>
	 * 
	 * @param enable - whether to enable or disable the controls
	 */
	public void enableAndDisableControls(boolean enable)
	{
		_scanNetworkButton.setEnabled(enable);
		_ipAddressTextBox.setEnabled(enable);
		_portTxt.setEnabled(enable);
	}

	/**
	 * Creates the canvas contents
	 */	
	@Override
	public void createCompositeContents()
	{
		_detailsComposite.setLayout(new GridLayout(3, false));
		
		// IP Address
		Label lblIpAddress = new Label(_detailsComposite, SWT.NONE);
		setLabelUniformGridData(lblIpAddress);
		lblIpAddress.setText(Messages.EthernetSettingsComposite_IP_ADDRESS);
				
		_ipAddressTextBox = new IPAddressComponent(_detailsComposite, this);
		
		// Scan network button
		_scanNetworkButton = new Button(_detailsComposite, SWT.NONE);
		GridData gd_machete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_machete.horizontalIndent = 20;

		// Sets image and layout
		_scanNetworkButton.setImage(Activator.getDefault().getImageRegistry().get("images.detectdevice_16x16"));
		_scanNetworkButton.setLayoutData(gd_machete);
		_scanNetworkButton.setText(Messages.NetworkScan);					
		
		_scanNetworkButton.addSelectionListener(new SelectionAdapter()
		{
			/**
			 * Shows scanner results dialog when scan network button is selected, and updates the IP Address box with the selected IP Address (if one has been chosen)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) 
			{				
				MacheteMainDialog dlg = new MacheteMainDialog(GUIUtils.getActiveShell());
				// The IP is only replaced when the dialog is confirmed; cancelling leaves the
				// current address untouched.
				if(dlg.open() == Window.OK)
				{
					String ip = dlg.getSelectedMachete().getIp();
					_ipAddressTextBox.setIpAddress(ip);
				}
			}
		});
		// Show the scanner if requested
		_scanNetworkButton.setVisible(_showScanNetwork);
		
		// Port
		Label portLbl = new Label(_detailsComposite, SWT.NONE);
		setLabelUniformGridData(portLbl);
		portLbl.setText(Messages.EthernetSettingsComposite_PORT);
		
		// Port length limited to PORT_TEXT_LIMIT
		_portTxt = new Text(_detailsComposite, SWT.BORDER);
		_portTxt.setData("name", PORT_TEXT_NAME);
		// Five characters fit the largest port, 65535; larger values such as 99999 still pass the
		// limit and are caught by the range check.
		_portTxt.setTextLimit(PORT_TEXT_LIMIT);	
		setControlUniformGridData(_portTxt);
	}

	/**
	 * Adds a key listener and a modify listener to the Port text box
	 * for validation purposes
	 */
	@Override
	protected void addListeners()
	{
		// The key listener restricts typing to digits; the modify listener then revalidates the
		// whole composite.
		_nol = new NumberOnlyListener(false, false);
		_ml = new IntegerTextModifyListener();
		_portTxt.addKeyListener(_nol);
		_portTxt.addModifyListener(_ml);
	}
	
	/**
	 * Removes the key listener and the modify listener from the Port text box
	 */
	@Override
	protected void removeListeners()
	{
		// Guards against being called before createCompositeContents or after the widget tree is
		// disposed, since SWT throws on a disposed widget.
		if(_portTxt != null && _portTxt.isDisposed() == false)
		{
			_portTxt.removeKeyListener(_nol);
			_portTxt.removeModifyListener(_ml);
		}
	}
	
	/**
	 * Disposes of any listeners
	 */
	@Override
	public void dispose()
	{
		// Only removes the port listeners; the composite's widgets themselves are not disposed
		// here.
		removeListeners();
	}
	
	/**
	 * <p>Populates the composite details with the connection
	 * settings used in the last connection</p> 
	 * 
	 * <p>Populates the composites with the defaults if there are no
	 * previous connection settings</p> 
	 * 
	 */
	@Override
	public void populateCompositeContents(ConnectionSettings settings)
	{
		// If there have been some previous connection settings
		if (settings != null && ConnectionSettingsHelper.areChosenConnectionSettingsUsable(settings))
		{
			// Get the previous settings
			TelnetSettings ts = (TelnetSettings) settings;			
			// A null or empty host falls back to the default address inside populateIPAddressText.
			populateIPAddressText(ts.getHost());
			_portTxt.setText(ts.getNetworkPortString());
		}
		// Else populate the composite with defaults
		else
		{
			// Covers both null settings and settings the helper rejects as unusable.
			populateCompositeDefaults();
		}
	}

	/**
	 * Populates the composite panel with the default settings
	 */	
	@Override
	public void populateCompositeDefaults()
	{
		// Populate the connection settings with default values
		_ipAddressTextBox.setIpAddress("192.168.0.1");
		_portTxt.setText("23");
		
		// Show the scanner if requested
		_scanNetworkButton.setVisible(_showScanNetwork);
	}
	
	/**
	 * Populates the IP Address in the IP Address box in the correct format (i.e. xxx.xxx.xxx.xxx)
	 * 
	 * @param ipStr - IP Address to be used
	 */
	private void populateIPAddressText(String ipStr)
	{
		// IP Address that will be set in the UI
		String ipAddressStr = ipStr;
		
		// If the IP Address from a previous session is empty
		if(ipAddressStr == null || ipAddressStr.isEmpty())
		{
			// Use the default IP Address
			ipAddressStr = "192.168.0.1";
		}
		
		_ipAddressTextBox.setIpAddress(ipAddressStr);
	}
	
	/**
	 * <p>Gets the connection details entered by the user in the
	 * connection settings canvas</p> 
	 *
	 * @return TelnetSettings - contains all connection settings needed to
	 *         connect to a device over Telnet
	 */	
	@Override
	public TelnetSettings getConnectionsDetails()
	{
		// Host and port entered by user
		TelnetSettings ts = new TelnetSettings();
		ts.setHost(_ipAddressTextBox.getFirstDigit().getText() + "." + _ipAddressTextBox.getSecondDigit().getText() + "." + _ipAddressTextBox.getThirdDigit().getText() + "." + _ipAddressTextBox.getFourthDigit().getText());	
		// The port is stored as the raw text, unparsed; range checking happens only in
		// validatePortText.
		ts.setNetworkPort(_portTxt.getText());

		return ts;
	}
	
    /**
	 * Validates the input as it is entered 
	 */
	class IntegerTextModifyListener implements ModifyListener
	{
		/**
		 * Fires on every change, including programmatic setText during population, so the observer
		 * is re-notified each time the port text changes.
		 */
		public void modifyText(ModifyEvent e)
		{
			// Notify ethernet settings composite's observer to proceed or not
			notifyObserverOfValidationState();
		}
	}
	
	/**
	 * Gets the corresponding name of the text passed in  
	 *  
	 * @param txt - Text for which the name is looked up
	 * 
 	 * @return name of text
	 */
	private String getTextName(Text txt)
	{
		String name = "";
		// Port uses equals, the IP octets identity; any other Text gets an empty name.
		if(txt.equals(_portTxt))
		{
			name = Messages.EthernetSettingsComposite_PORT;
		}
		else if (txt == _ipAddressTextBox.getFirstDigit() || txt == _ipAddressTextBox.getSecondDigit() || txt == _ipAddressTextBox.getThirdDigit() || txt == _ipAddressTextBox.getFourthDigit())
		{
			name = Messages.EthernetSettingsComposite_IP_ADDRESS;
		}

		return name;
	}

	/**
	 * <p>Sets the visibility of the scan button. The Scan button can be 
	 * used to search for IP addresses in a network for example</p>
	 * 
	 * <p>By default it is set to hidden</p>
	 * 
	 * @param show - should the scan button be made visible
	 */
	public void setShowScanButton(boolean show)
	{
		// The flag is stored so populateCompositeDefaults re-applies it; calling this before
		// createCompositeContents would fail on a null button.
		this._showScanNetwork = show;
		
		_scanNetworkButton.setVisible(_showScanNetwork);
	}
	
	/**
	 * Validates the port Text box
	 * 
	 * @return error message if any
	 */
	private String validatePortText()
	{
		String msg = "";

		// A disposed, missing or disabled port box is skipped and yields "", so a disabled
		// composite never reports a port error.
		if (_portTxt != null && _portTxt.isDisposed() == false && _portTxt.isEnabled() == true)
		{
			String port = _portTxt.getText();
			
			// Port cannot be null or empty			
			msg = ValidationUtils.validateTextNumericAndNotBlank(port, getTextName(_portTxt));

			// The range check runs only after the numeric/not-blank check passed, so a blank or
			// non-numeric port reports that error rather than a range error; 1..65535 is the valid
			// TCP port range.
			if((msg == null || msg.isEmpty()) && port != null && !port.isEmpty())
			{
				msg = ValidationUtils.validateNumberStringInRange(port, getTextName(_portTxt), PORT_MIN, PORT_MAX);
			}
		}

		return msg;
	}

	/**
	 * Validates the IP Address
	 * 
	 * @return error message if any
	 */
	private String validateIPAddressComponent()
	{
		String msg = "";

		// The numeric/not-blank message is only built when the address is already known to be
		// invalid; a valid or disabled address yields "".
		if(_ipAddressTextBox.getEnabled() && !_ipAddressTextBox.ipIsValid())
		{
			msg = ValidationUtils.validateTextNumericAndNotBlank(_ipAddressTextBox.getAddressAsString(), Messages.EthernetSettingsComposite_IP_ADDRESS);
		}

		return msg;
	}
	
	/**
	 * Validate everything
	 * 
	 * @return an error message or an empty string if there is no error
	 */
	@Override
	public String getValidationErrorInComposite()
	{			
		// Port errors take precedence: the IP address is only checked when the port is valid, so
		// at most one message is reported at a time.
		String msg = validatePortText();

		// Port must be valid (not null or not a number or not in range)
		if (msg == null || msg.isEmpty())
		{			
			msg = validateIPAddressComponent();
		}

		return msg;
	}
	
	/**
	 * Checks whether the canvas is fully complete 
	 * 
	 * @return true if all required text boxes 
	 *         are not empty and have been correctly filled by the user. Otherwise returns false.
	 */	
	@Override
	public boolean isCompositeComplete()
	{		
		boolean isComplete = true;

		// Validate only if IP address component is enabled
		if(_ipAddressTextBox.getEnabled())
		{
			// Relies on getValidationErrorInComposite returning non-null; when the IP component is
			// disabled the composite always counts as complete, even if the port is invalid.
			isComplete = getValidationErrorInComposite().isEmpty();
		}
		
		return isComplete;			
	}


	/**
	 * Sets whether the port, the IP Address components and the scan button can be used.
	 * This will also enable/disable accordingly the contents of those components.
	 * 
	 * @param isEnabled - whether to enable or disable the controls
	 */
	@Override
	public void setEnabled(boolean isEnabled)
	{
		_portTxt.setEnabled(isEnabled);
		_ipAddressTextBox.setEnabled(isEnabled);
		_scanNetworkButton.setEnabled(isEnabled);
	}
}

/*
 * Shows a two-row form for picking a serial port and a baud rate inside the inherited details
 * composite. It fills the form from given settings or from defaults, and reads it back as a
 * SerialSettings. The port list comes from the ports SerialHelper reports, and the baud list from
 * a fixed set of speeds. A selection in either combo calls the inherited
 * notifyObserverOfValidationState, after which getValidationErrorInComposite reports the first
 * problem it finds. The defaults depend on _deviceType, so the device-type constructor and
 * setDeviceType fill the form in again once the type is set.
 */
package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialHelper;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.IPMCConnectionDefaults;
import com.dravera.pas.motion.common.model.DeviceType;

import java.util.List;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SerialSettingsComposite extends
		AConnectionDetailsSettingsComposite {

	public static final String PORT_COMBO_NAME = "PORT_COMBO";
	public static final String BAUD_COMBO_NAME = "BAUD_RATE_COMBO";

	// Combos for each available serial setting
	private Combo _portCombo = null;
	private Combo _baudCombo = null;

	// Selection listener used to notify observer of any changes in a Combo
	// value.
	private ComboSelectionListener _comboSelectionListener = null;
	
	/**
	 * When null, defaults come from the device-independent createDefaultSerialSettings; otherwise
	 * they come from the overload that takes this type.
	 */
	public DeviceType _deviceType;

	/**
	 * Creates a composite based on the given connection settings.
	 * 
	 * @param parent
	 * @param c
	 */
	public SerialSettingsComposite(Composite parent, ConnectionSettings c,
			Observer o) {
		super(parent);
		initialise(o, c);
	}

	/**
	 * Creates a composite based on default values for serial connections.
	 * 
	 * @param parent
	 */
	public SerialSettingsComposite(Composite parent, Observer o) {
		super(parent);
		initialise(o);
	}
	
	/**
	 * The type is set only after this(parent, o) has built the form, and then the defaults for
	 * that type are filled in.
	 */
	public SerialSettingsComposite(Composite parent, Observer o, DeviceType deviceType) {
		this(parent, o);
		_deviceType = deviceType;
		populateCompositeDefaults();
	}
	
	
	/**
	 * Enable and disable inheritor specific UI controls.
	 * 
	 * @param enabled
	 */
	public void enableAndDisableControls(boolean enabled) {
		_portCombo.setEnabled(enabled);
		_baudCombo.setEnabled(enabled);
	}

	/**
	 * Create the contents for the composite.
	 */
	@Override
	public void createCompositeContents() {
		_detailsComposite.setLayout(new GridLayout(2, false)); 
		
		Label lblPort = new Label(_detailsComposite, SWT.NONE);
		setLabelUniformGridData(lblPort);
		lblPort.setText(Messages.SerialSettingsComposite_PORT);
		// Read-only, so the user can only pick one of the listed ports and cannot type a name.
		_portCombo = new Combo(_detailsComposite, SWT.READ_ONLY);
		_portCombo.setData("name", PORT_COMBO_NAME);
		addSerialPorts();
		setControlUniformGridData(_portCombo);

		Label lblBaud = new Label(_detailsComposite, SWT.NONE);
		setLabelUniformGridData(lblBaud);
		lblBaud.setText(Messages.SerialSettingsComposite_BAUD);
		_baudCombo = new Combo(_detailsComposite, SWT.READ_ONLY);
		_baudCombo.setData("name", BAUD_COMBO_NAME);
		_baudCombo.setItems(IPMCConnectionDefaults.SERIAL_SPEEDS);
		setControlUniformGridData(_baudCombo);
	}

	/**
	 * A non-null argument must be a SerialSettings, since it is cast without a check; null takes
	 * the defaults path, which calls back here with the settings it creates.
	 */
	@Override
	public void populateCompositeContents(ConnectionSettings c) {
		if(c != null){
			SerialSettings ss = (SerialSettings) c;
			_portCombo.setText(ss.getSerialPort());
			_baudCombo.setText(ss.getBaudRateString());
		}else{
			populateCompositeDefaults();
		}
	}
	
	public void setDeviceType(DeviceType type){
		this._deviceType = type;
		populateCompositeDefaults();
	}

	@Override
	public void populateCompositeDefaults() {
		// After the default port and baud are copied in, the port combo is moved to its first
		// non-empty entry, so when any port is listed the detected port wins over the default's
		// port.
		SerialSettings defaultSerialSettings = null;
		
		if(_deviceType == null){
			defaultSerialSettings = ConnectionUtility.createDefaultSerialSettings();
		}else{
			defaultSerialSettings = ConnectionUtility.createDefaultSerialSettings(_deviceType);
		}
		
		populateCompositeContents(defaultSerialSettings);
		selectFirstAvailablePort();
	}

	/**
	 * Starts from the device-independent defaults and overwrites only the port and the baud rate
	 * from the combo text, so any other field keeps those defaults even when _deviceType is set.
	 */
	@Override
	public SerialSettings getConnectionsDetails() {
		SerialSettings ss = ConnectionUtility.createDefaultSerialSettings();
		ss.setSerialPort(_portCombo.getText());
		ss.setBaudRate(_baudCombo.getText());

		return ss;
	}

	/*
	 * Add available Serial Ports to the drop down box list of ports.
	 */
	private void addSerialPorts() {
		List<String> ports = SerialHelper.getPortNames();
		for (String s : ports) {
			// Empty names are skipped so the drop-down holds no blank entries.
			if (!s.isEmpty())
				_portCombo.add(s);
		}
	}

	/**
	 * Validate a serial combo box selection.
	 * 
	 * @param c 
	 * @return
	 */
	private String validate(Combo c) {
		// Returns an empty string for a null or disposed combo, so a form that has been torn down
		// reports no error.
		String errorMsg = "";

		if (c == null || c.isDisposed() == true) {
			return errorMsg;
		}

		if (c == _portCombo) {
			// An empty port list reports that no ports were detected, and it takes the place of
			// the blank-selection check below.
			if (_portCombo.getItemCount() == 0) {
				errorMsg = Messages.ERR_NO_COM_PORTS_DETECTED;
			}
		}

		// Check that a value for each combo is set.
		if (errorMsg.equals("") && c.getText().isEmpty()) {
			// The message is filled in with the combo's own label, e.g. the port label for
			// _portCombo.
			errorMsg = ResourceStringFormatter.formatResource(
					Messages.ERR_CANNOT_BE_BLANK, new String[] { getComboName(c) });
		}

		return errorMsg;
	}
	
	private String getComboName(Combo c) {
		String name = "";
		if (c == null || c.isDisposed() == true) {
			return name;
		}
		if (c.equals(_portCombo)) {
			name = Messages.SerialSettingsComposite_PORT;
		} else if (c.equals(_baudCombo)) {
			name = Messages.SerialSettingsComposite_BAUD;
		}
		return name;
	}

	/**
	 * Returns an error message for any invalid combo selection. If no error
	 * then an empty string is returned.
	 * 
	 * @return error message or empty string if no error.
	 */
	@Override
	public String getValidationErrorInComposite() {
		// The port is checked first and the baud rate only if the port passes, so at most one
		// message comes back; for example, "no ports detected" hides a blank baud rate.
		String msg = validate(_portCombo);
		if (msg == null || msg.isEmpty()) {
			msg = validate(_baudCombo);
		}

		return msg;
	}
	
	@Override
	public void setEnabled(boolean isEnabled){
		// Only the two combos are toggled; the labels keep their state.
		_portCombo.setEnabled(isEnabled);
		_baudCombo.setEnabled(isEnabled);
	}

	class ComboSelectionListener implements SelectionListener {

		@Override
		public void widgetSelected(SelectionEvent e) {

			// A click selection and a default selection (widgetDefaultSelected delegates here)
			// both make the observer re-check validation.
			notifyObserverOfValidationState();
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);

		}
	}

	@Override
	protected void addListeners() {

		// One shared instance is kept so that removeListeners can detach the same object from both
		// combos.
		_comboSelectionListener = new ComboSelectionListener();

		_portCombo.addSelectionListener(_comboSelectionListener);
		_baudCombo.addSelectionListener(_comboSelectionListener);

	}

	@Override
	protected void removeListeners() {
		_portCombo.removeSelectionListener(_comboSelectionListener);
		_baudCombo.removeSelectionListener(_comboSelectionListener);
	}

	@Override
	public void dispose() {
		removeListeners();
	}

	private void selectFirstAvailablePort() {
		if (_portCombo == null || _portCombo.isDisposed()) {
			return;
		}

		String[] items = _portCombo.getItems();

		// Picks the first non-empty item; with no items, or only empty ones, the current selection
		// is left as it is.
		for (int i = 0; i < items.length; ++i) {
			if (items[i].equals("")) {
				continue;
			} else {
				_portCombo.select(i);
				return;
			}
		}

	}

}

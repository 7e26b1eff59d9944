/*
 * Edits a motion device's connection settings in a dialog that offers three options, ethernet,
 * serial or a history of earlier settings, each backed by its own settings composite inside one
 * group. The constructor loads the device's stored telnet and serial settings, createDialogControl
 * builds all three composites, preselects an option from the device's user preferences and
 * restricts options by the device type's communication capability. Selection buttons swap the
 * visible composite and refresh the validation message, while composites report validation text
 * back through update. On OK, the settings of the selected option are written to the device,
 * stored in preferences and the device's connection properties resource is saved.
 */
package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.gui.connections.composites.AObservableConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.HistoryConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.ConnectionCompositeProvider;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.CommunicationCapabilityHelper;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.SaveConnectionInformationToDeviceUtils;
import com.dravera.pas.motion.common.model.CommunicationCapability;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog displays either a list of possible connection settings selected
 * earlier to be selected from or allows the user to insert another connection
 * settings.
 * 
 */
public class EditDeviceConnectionInformationDialog extends
		APMCTitleAreaDialog implements Observer {

	/**
	 * Stored as the "name" data of the serial and ethernet buttons in setDataOnWidgets.
	 */
	private static final String CHECK_SERIAL = "SERIAL_CHECKBUTTON";
	private static final String CHECK_ETHERNET = "ETHERNET_CHECKBUTTON";

	/**
	 * Both pre-edit settings are read once from the device in the constructor and only seed the
	 * ethernet and serial composites.
	 */
	private ConnectionSettings _preEditTelnetSettings;
	private ConnectionSettings _preEditSerialSettings;

	/**
	 * This group displays all the available connection composites based on user
	 * selection
	 */
	private Group _displayGroup;
	private Button _ethernetBtn;
	private Button _serialBtn;
	private Button _historyBtn;
	/**
	 * Composite that appears when serial option is selected
	 */
	private SerialSettingsComposite _serialSettingsComposite;
	/**
	 * Composite that appears when ethernet option is selected
	 */
	private EthernetSettingsComposite _ethernetSettingsComposite;
	/**
	 * Lists earlier settings for the device type; its chosen entry may be either serial or telnet
	 * settings.
	 */
	private HistoryConnectionSettingsComposite _historySettingsComposite;

	/**
	 * This button listener displays the appropriate composite when user selects
	 * any of the available options
	 */
	private ButtonOptionsSelectionListener _btnListener;

	/**
	 * This class is responsible for providing the display of each appropriate
	 * composite when an option is selected
	 */
	private ConnectionCompositeProvider _connectionCompProvider;

	/**
	 * Motion device whose information being edited will be saved at the end
	 */
	private MotionDeviceWrapper _device;

	/**
	 * The constructor of this class
	 * 
	 * @param parentShell
	 *            The shell that is the parent of this dialog.
	 * @param motionDevice
	 *            The device whose connection settings are edited.
	 */
	public EditDeviceConnectionInformationDialog(Shell parentShell,
			MotionDeviceWrapper motionDevice) {
		super(parentShell, Messages.EditConnectionDialog_TITLE);
		this._device = motionDevice;

		// Read at construction, so the composites show the device's stored values as they were
		// when the dialog was built.
		this._preEditTelnetSettings = MotionDeviceInspectorUtils
				.getTelnetConnectionSettingsForDevice(motionDevice.getDevice());

		this._preEditSerialSettings = MotionDeviceInspectorUtils
				.getSerialConnectionSettingsForDevice(motionDevice.getDevice());
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Control createDialogControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		// The composite returned to the base dialog gets a one-column grid layout filled to the
		// center.
		LayoutUtils.setCompositeGridLayoutAndGridDataToFilledCenter(composite,
				1);
		this._connectionCompProvider = new ConnectionCompositeProvider();
		// The provider builds the option buttons and the settings group; the getters below must
		// run after this call or they have nothing to return.
		this._connectionCompProvider.createConnectionComposite(parent);
		_historyBtn = this._connectionCompProvider.getHistoryBtn();
		_ethernetBtn = this._connectionCompProvider.getEthernetBtn();
		_serialBtn = this._connectionCompProvider.getSerialBtn();
		_displayGroup = this._connectionCompProvider.getSettingsGroup();

		// All three composites share the display group and report validation changes to this
		// dialog through its update method.
		_historySettingsComposite = new HistoryConnectionSettingsComposite(
				_displayGroup, this._device.getDeviceType(), this);
		_ethernetSettingsComposite = new EthernetSettingsComposite(
				_displayGroup, this._preEditTelnetSettings, this);
		_serialSettingsComposite = new SerialSettingsComposite(_displayGroup,
				this._preEditSerialSettings, this);

		setTitle(Messages.EditConnectionDialog_TITLE);
		setMessage(Messages.EditConnectionDialog_MSG);

		// Runs after all composites exist, because the provider needs every composite to decide
		// which one to show.
		setSelectedButtonBasedOnConnectionSettings();

		CommunicationCapability communicationCapability = CommunicationCapabilityHelper
				.getCommunicationCapability(_device.getDeviceType());
		// A device type that is not serial capable gets both the serial composite and its option
		// button disabled, while the scan button on the ethernet composite appears only for
		// scan-capable types.
		_serialSettingsComposite.setEnabled(communicationCapability
				.isSerialCapable());
		_serialBtn.setEnabled(communicationCapability.isSerialCapable());
		_ethernetSettingsComposite.setShowScanButton(communicationCapability
				.isScanCapable());

		// Listeners are added after the initial selection has been set up; the same listener
		// instance is later removed in okPressed and cancelPressed.
		addListeners();
		setDataOnWidgets();

		return composite;
	}

	@Override
	protected Control createContents(Composite parent) {

		Control contents = super.createContents(parent);

		// Shows the initial validation state once the base contents exist; this expects one option
		// button to be selected, since getSelectedSettingsComposite returns null when none is.
		proccessValidationMessage(getSelectedSettingsComposite()
				.getValidationErrorInComposite());

		return contents;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void okPressed() {
		// Details are read from all three composites, but only the ones matching the selected
		// option are used below.
		TelnetSettings telnetSetting = _ethernetSettingsComposite
				.getConnectionsDetails();
		SerialSettings serialSettings = _serialSettingsComposite
				.getConnectionsDetails();
		ConnectionSettings historySettings = _historySettingsComposite
				.getConnectionsDetails();

		/**
		 * Class that handles the setting of device serial and telnet connection
		 * information
		 */
		SaveConnectionInformationToDeviceUtils saveConnectionInfo = new SaveConnectionInformationToDeviceUtils();

		// Normally exactly one option is selected; if none is, the chosen
		// settings stay null.
		boolean serialSelected = isSerialSelected();
		boolean ethernetSelected = isEthernetSelected();
		ConnectionSettings chosenSettings = null;
		try {
			// Ethernet is checked first, then serial, then history; if no option is selected,
			// chosenSettings stays null and nothing is written to the device.
			if (ethernetSelected) {
				saveConnectionInfo.setDeviceTelnetConnectionInformation(
						this._device.getDevice(), telnetSetting);
				chosenSettings = telnetSetting;
			} else if (serialSelected) {
				chosenSettings = serialSettings;
				saveConnectionInfo.setDeviceSerialConnectionInformation(
						this._device.getDevice(), serialSettings);
			} else if (isHistorySelected()) {
				chosenSettings = historySettings;
				// A history entry is saved through the serial or telnet setter depending on its
				// runtime type; any other type is still kept as chosenSettings but not written to
				// the device.
				if (historySettings instanceof SerialSettings) {
					saveConnectionInfo.setDeviceSerialConnectionInformation(
							this._device.getDevice(),
							(SerialSettings) historySettings);
				} else if (historySettings instanceof TelnetSettings) {
					saveConnectionInfo.setDeviceTelnetConnectionInformation(
							this._device.getDevice(),
							(TelnetSettings) historySettings);
				}
			}
			
			AMotionConnectionWizard.storeConnectionSettingsInPreferences(chosenSettings);			
			// With null settings both in-use flags become false, because instanceof is false for
			// null.
			updateUserConnectionPreference(chosenSettings);

			// save connection properties
			Resource connectionPropertiesResource = this._device.getDevice()
					.getConnectionProperties().eResource();
			// The save is skipped when the connection properties are not contained in an EMF
			// resource.
			if (connectionPropertiesResource != null) {
				connectionPropertiesResource.save(EMFUtils.getSaveOptions());
			}
			
		} catch (Exception ee) {
			// Any failure while saving is logged and shown in an error dialog; execution then
			// falls through, so the dialog still closes through super.okPressed.
			MotionLogger.getLog().log(
					new Status(Status.ERROR, "com.dravera.pas.motion.common.gui", ee
							.getMessage(), ee));

			MessageDialog.openError(GUIUtils.getActiveShell(),
					Messages.EditConnectionDialog_TITLE, ee.getMessage());
		}
		// Listeners are detached on both the OK and cancel paths before the base class closes the
		// dialog.
		removeListeners();
		super.okPressed();
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void cancelPressed() {
		removeListeners();
		super.cancelPressed();
	}

	/**
	 * Records which connection type is in use as two boolean preferences on the device; for
	 * TelnetSettings, ETHERNET_SETTINGS_IN_USE becomes true and SERIAL_SETTINGS_IN_USE false.
	 */
	private void updateUserConnectionPreference(
			ConnectionSettings connectionSettings) throws IOException {

		// update the user preference so that the device knows what is in use
		if (this._device != null) {
			boolean hasTelnetSettings = connectionSettings instanceof TelnetSettings;
			boolean hasSerialSettings = connectionSettings instanceof SerialSettings;
			this._device.setUsersConnectionPreference(
					"ETHERNET_SETTINGS_IN_USE", hasTelnetSettings);
			this._device.setUsersConnectionPreference(
					"SERIAL_SETTINGS_IN_USE", hasSerialSettings);
		}
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	public void update(Observable o, Object update) {
		// Non-string updates are ignored; a message identical by reference (==) to the "FINISH"
		// literal runs okPressed as if the user confirmed, and any other string goes to the
		// validation message area.
		if (update != null && (update instanceof String)) {
			String validationMessage = (String) update;

			if (validationMessage == "FINISH")
				okPressed();
			else
				proccessValidationMessage(validationMessage);
		}
	}

	/**
	 * Gets the relevant composite based on option selected.
	 * 
	 * @return the active selected composite based on the original connection
	 *         setting on the selected motion device.
	 */
	private AObservableConnectionSettingsComposite getSelectedSettingsComposite() {

		// Returns null when no option button is selected, so callers that dereference the result
		// rely on one button being selected.
		AObservableConnectionSettingsComposite comp = null;
		if (_ethernetBtn.getSelection()) {
			comp = _ethernetSettingsComposite;
		} else if (_serialBtn.getSelection()) {
			comp = _serialSettingsComposite;
		} else if (_historyBtn.getSelection()) {
			comp = _historySettingsComposite;
		}
		return comp;
	}

	/**
	 * Sets the correct composite based on the connection setting preference for
	 * the motion device
	 */
	private void setSelectedButtonBasedOnConnectionSettings() {

		// Index 0 is read as the ethernet flag and index 1 as the serial flag; ethernet wins when
		// both are true, e.g. {true, true} shows ethernet, {false, true} shows serial and {false,
		// false} falls back to history.
		boolean[] connectionTypeSelected = _device.getUserConnectionPreferences();
		boolean ethernetSelected = connectionTypeSelected[0];
		boolean serialSelected = connectionTypeSelected[1];

		if (ethernetSelected) {
			_connectionCompProvider.updateDisplayedConnectionComposite(
					_ethernetBtn, _historySettingsComposite,
					_ethernetSettingsComposite, _serialSettingsComposite);
		}
		else if (serialSelected) {
			_connectionCompProvider.updateDisplayedConnectionComposite(
					this._serialBtn, this._historySettingsComposite,
					this._ethernetSettingsComposite,
					this._serialSettingsComposite);
		} else {
			_connectionCompProvider.updateDisplayedConnectionComposite(
					this._historyBtn, this._historySettingsComposite,
					this._ethernetSettingsComposite,
					this._serialSettingsComposite);
		}
	}

	private void setDataOnWidgets() {

		_ethernetBtn.setData("name", CHECK_ETHERNET);
		_serialBtn.setData("name", CHECK_SERIAL);
	}

	/**
	 * A single listener instance serves all three buttons so removeListeners can detach it from
	 * each one.
	 */
	private void addListeners() {
		_btnListener = new ButtonOptionsSelectionListener();
		_ethernetBtn.addSelectionListener(_btnListener);
		_serialBtn.addSelectionListener(_btnListener);
		_historyBtn.addSelectionListener(_btnListener);
	}

	private void removeListeners() {

		_ethernetBtn.removeSelectionListener(_btnListener);
		_historyBtn.removeSelectionListener(_btnListener);
		_serialBtn.removeSelectionListener(_btnListener);
	}

	private boolean isSerialSelected() {
		return this._serialBtn.getSelection();
	}

	private boolean isEthernetSelected() {
		return this._ethernetBtn.getSelection();
	}

	private boolean isHistorySelected() {
		return this._historyBtn.getSelection();
	}

	/**
	 * This button listener displays the appropriate composite when user selects
	 * any of the available options
	 * 
	 */
	class ButtonOptionsSelectionListener implements SelectionListener {

		/**
		 * @{inheritDoc
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Only Button sources are handled; the provider swaps the visible composite before the
			// validation message is refreshed, so the message always belongs to the newly shown
			// option.
			if (e.getSource() instanceof Button) {

				_connectionCompProvider.updateDisplayedConnectionComposite(
						(Button) e.getSource(), _historySettingsComposite,
						_ethernetSettingsComposite, _serialSettingsComposite);

				proccessValidationMessage(getSelectedSettingsComposite()
						.getValidationErrorInComposite());
			}
		}

		/**
		 * @{inheritDoc
		 */
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Default selection is treated the same as a normal selection.
			widgetSelected(e);
		}

	}

}

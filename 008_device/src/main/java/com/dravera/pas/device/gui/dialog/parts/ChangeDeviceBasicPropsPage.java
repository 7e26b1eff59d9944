package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.dialog.validation.SubnetModifyListener;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.events.IPErrorEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the page for modifying the subnet mask and gateway address IP fields in the Change Devices Wizard.
 */
public class ChangeDeviceBasicPropsPage extends WizardPage {

	/** Constant value for the blank IP address field */
	public static final String BLANK_IP_ADDR = "...";

	/** Instance of subnet mask text box */
	private IPAddressComponent _subnetMaskTextBox = null;

	/** Instance of gateway address text box */
	private IPAddressComponent _gatewayAddressTextBox = null;

	/** Holds reference to the error manager to display error messages */
	private Map<Object, String> _errorManager;

	/** Instance of the {@code ChangeDevicesFirmwareVersionPage} page */
	private final ChangeDevicesFirmwareVersionPage _changeDeviceFirmwareVersionPage;

	/** Stores the selected list of devices */
	private List<Device> _devices = null;

	/** Stores the subnet mask value */
	private String _subnetMask = null;

	/** Stores the gateway address value */
	private String _gateway = null;

	/** Flag to check if IPs have changed */
	private boolean _hasIPsChanged;

	/** Stores the info message */
	private String _infoMsg = "";//$NON-NLS-1$

	/**
	 * 
	 * Creates a new page for changing the subnet mask and gateway address of the given devices
	 * 
	 * @param pageName
	 *            - the name of the page
	 * @param changeDeviceVersionPage
	 *            - instance of the {@code ChangeDevicesFirmwareVersionPage} page
	 * @param device
	 *            - list of devices to be changed
	 */
	public ChangeDeviceBasicPropsPage(String pageName, ChangeDevicesFirmwareVersionPage changeDeviceVersionPage, List<Device> device) {
		super(pageName);

		_devices = device;
		this._changeDeviceFirmwareVersionPage = changeDeviceVersionPage;
		_errorManager = new HashMap<Object, String>();

		// Each collection into a set keeps only distinct values, so a size of 1 means all selected
		// devices share the value. For example, three devices with gateways A, A and B give a size
		// of 2. An empty device list gives 0 here and leads to the blank value.
		long totalGateways = this._devices.stream().map(e -> e.getGatewayAddress()).collect(Collectors.toSet()).size();
		long totalSubnet = this._devices.stream().map(e -> e.getSubnetMask()).collect(Collectors.toSet()).size();

		// With no single common value, the field starts as the blank dotted address and the info
		// message below tells the user which value cannot be changed.
		this._gateway = (totalGateways == 1) ? (this._devices.get(0).getGatewayAddress()) : "...";//$NON-NLS-1$
		this._subnetMask = (totalSubnet == 1) ? (this._devices.get(0).getSubnetMask()) : "...";//$NON-NLS-1$

		// Update description message.
		if (totalSubnet > 1 && totalGateways > 1) {// Common gateway and subnet do not exists
			_infoMsg = Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Gatway_and_Subnet_Mask_Not_Change;
		} else if (totalGateways > 1) {
			_infoMsg = Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Gateway_Not_Change;
		} else if (totalSubnet > 1) {
			_infoMsg = Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Subnet_Mask_Not_Change;
		} else {
			_infoMsg = Messages.ChangeDeviceWizard_LABEL_Title_Description;
		}
		setMessage(_infoMsg, IMessageProvider.INFORMATION);

		// Update error if any
		updatePageErrors();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 11;
		layout.horizontalSpacing = 12;
		layout.numColumns = 2;
		composite.setLayout(layout);

		createDeviceSubnetMaskComposite(composite);
		createDeviceGatewayComposite(composite);
		setControl(composite);
	}

	/**
	 * Creates the composite for subnet mask
	 * 
	 * @param composite
	 *            - the composite on which subnet mask labels and text boxes needs to be created
	 */
	private void createDeviceSubnetMaskComposite(Composite composite) {
		// Add Subnet Mask Label
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Subnet_Mask_LABEL);

		// Add Subnet Mask field
		_subnetMaskTextBox = new IPAddressComponent(composite,SWT.BORDER);
		// The initial text comes from the common subnet mask chosen in the constructor, or the
		// blank address.
		_subnetMaskTextBox.createIPTextBox(_subnetMaskTextBox.toArray(_subnetMask));

		// Add modify listener
		_subnetMaskTextBox.addModifyListener(new SubnetModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {

				Text textBox = (Text) e.getSource();
				IPAddressComponent addressComponent = (IPAddressComponent) textBox.getParent();
				String[] ipAddress = addressComponent.getIPAddress();
				// Checking all ip fields are empty or not.
				if (!Arrays.stream(ipAddress).filter(el -> !el.isEmpty()).findFirst().isPresent()) {
					addressComponent.notifyListeners(SWT.Modify, new IPErrorEvent(0x00, null));
				} else {
					// Only a subnet mask that is not completely empty is passed on to the
					// SubnetModifyListener checks.
					super.modifyText(e);
				}
			}
		});

		// Add validation listener
		_subnetMaskTextBox.addListener(SWT.Modify, new IPAddressModifyListener(Messages.Device_Subnet_Mask_LABEL) {
			@Override
			public void setData() {
				// The mask is read back from the widget as a dotted string after every modify
				// event, whether or not it is valid.
				_subnetMask = getSubnetMask();
			}

			@Override
			public String getOverrideErrorMessage() {
				return Messages.ChangeDeviceWizard_MSG_Device_Subnet_Mask_Invalid_Address_Entered;
			}
		});
	}

	/**
	 * Creates the composite for gateway address
	 * 
	 * @param composite
	 *            - the composite on which the gateway address labels and text boxes needs to be created
	 */
	private void createDeviceGatewayComposite(Composite composite) {
		// Add Device Gateway Address Label
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Gateway_IP_Address_LABEL);

		// Add Device Gateway Address field
		_gatewayAddressTextBox = new IPAddressComponent(composite,SWT.BORDER);
		_gatewayAddressTextBox.createIPTextBox(_gatewayAddressTextBox.toArray(_gateway));

		// Add modify listener
		_gatewayAddressTextBox.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {

				Text textBox = (Text) e.getSource();
				IPAddressComponent addressComponent = (IPAddressComponent) textBox.getParent();
				String[] ipAddress = addressComponent.getIPAddress();
				// Checking all ip fields are empty or not.
				if (!Arrays.stream(ipAddress).filter(el -> !el.isEmpty()).findFirst().isPresent()) {
					addressComponent.notifyListeners(SWT.Modify, new IPErrorEvent(0x00, null));
				}
			}
		});

		// Add validation listener
		_gatewayAddressTextBox.addListener(SWT.Modify, new IPAddressModifyListener(Messages.Device_Gateway_IP_Address_LABEL) {
			@Override
			public void setData() {

				_gateway = getGatewayAddress();
			}

			@Override
			public String getOverrideErrorMessage() {
				return Messages.ChangeDeviceWizard_MSG_Device_Gateway_Invalid_Address_Entered;
			}
		});
	}

	/**
	 * Errors in the error manager
	 * 
	 * @return a display error
	 */
	private String getError() {
		// The subnet mask error takes precedence: when both fields are invalid, only the subnet
		// mask message is shown.
		if (_errorManager.containsKey(Messages.Device_Subnet_Mask_LABEL)) {
			return _errorManager.get(Messages.Device_Subnet_Mask_LABEL);
		}

		else if (_errorManager.containsKey(Messages.Device_Gateway_IP_Address_LABEL)) {
			return _errorManager.get(Messages.Device_Gateway_IP_Address_LABEL);
		}
		return null;
	}

	/**
	 * Retrieves the subnet mask address
	 * 
	 * @return subnet mask address formatted in dotted string
	 */
	public String getSubnetMask() {
		return IPAddressUtils.composeIP(_subnetMaskTextBox.getIPAddress());
	}

	/**
	 * Retrieves the gateway address
	 * 
	 * @return gateway address formatted in dotted string
	 */
	public String getGatewayAddress() {
		return IPAddressUtils.composeIP(_gatewayAddressTextBox.getIPAddress());
	}

	/**
	 * Updates the page errors if any. Sets the page complete flag
	 */
	private void updatePageErrors() {
		// Any entry in the error manager blocks the page. The same message is mirrored on the
		// firmware version page, and a null message clears it there.
		if (_errorManager.size() > 0) {
			String errorMsg = getError();
			setErrorMessage(errorMsg);
			_changeDeviceFirmwareVersionPage.setOtherMessage(errorMsg, IMessageProvider.ERROR);
			setPageComplete(false);
		} else {
			setErrorMessage(null);
			_changeDeviceFirmwareVersionPage.setOtherMessage(null, IMessageProvider.ERROR);
			setPageComplete(true);
		}
	}

	/**
	 * Updates the error and message text
	 */
	private void updatePage() {
		updatePageErrors();

		// Only the first octet is tested: an empty first box counts as "not entered" for that
		// field, and if either field is empty the page reports that the IPs are not changed,
		// overwriting the flag that handleEvent has just set.
		if (this._subnetMaskTextBox.getIPAddress()[0].isEmpty() && this._gatewayAddressTextBox.getIPAddress()[0].isEmpty()) {
			this._infoMsg = Messages.ChangeDeviceWizard_Warning_MSG_Not_Change;
			this._hasIPsChanged = false;
		} else if (this._gatewayAddressTextBox.getIPAddress()[0].isEmpty()) {
			this._infoMsg = Messages.ChangeDeviceWizard_Warning_MSG_Not_Change;
			this._hasIPsChanged = false;
		} else if (this._subnetMaskTextBox.getIPAddress()[0].isEmpty()) {
			this._infoMsg = Messages.ChangeDeviceWizard_Warning_MSG_Not_Change;
			this._hasIPsChanged = false;
		} else {
			this._infoMsg = Messages.ChangeDeviceWizard_LABEL_Title_Description;
			this._hasIPsChanged = true;
		}

		setMessage(this._infoMsg, IMessageProvider.INFORMATION);
	}

	/**
	 * 
	 * This class implements the validation listener for IP address components In the event of failed validation, It sets the corresponding error message to the
	 * errors manager.
	 * 
	 *
	 */
	private abstract class IPAddressModifyListener implements Listener {

		private Object _id;

		/**
		 * Creates instance of {@code IPAddressModifyListener}
		 */
		public IPAddressModifyListener(Object id) {
			_id = id;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event event) {
			// A null or empty event.data means the component reported no error, so this field's
			// entry is dropped from the error manager; any other data replaces the component's
			// message with this field's own message, keyed by the label passed in.
			if (event.data == null || event.data.toString().equals("")) {
				_errorManager.remove(_id);
				// Provisional value only; updatePage, called just below, sets the flag again from
				// the box contents.
				_hasIPsChanged = true;
			} else {
				// Keyed by the label object given to the constructor, so getError finds entries by
				// the same label.
				_errorManager.put(_id, getOverrideErrorMessage());
				_hasIPsChanged = false;
			}
			// Get data from the widget
			setData();
			updatePage();
		}

		/**
		 * Retrieves data from the corresponding widget
		 */
		public abstract void setData();

		/**
		 * 
		 * Returns an error message to be set in case of an input error
		 * 
		 * @return an error message to override the the default error message
		 */
		public abstract String getOverrideErrorMessage();
	}

	/**
	 * Retrieves a flag indicating whether one of the IPs subnet mask or gateway is changed
	 * 
	 * @return true if ip are changed, otherwise false
	 */
	public boolean isIPsModified() {
		// Reflects the most recent modify event. Before any edit it is false, because the field is
		// never set in the constructor.
		return _hasIPsChanged;
	}
}

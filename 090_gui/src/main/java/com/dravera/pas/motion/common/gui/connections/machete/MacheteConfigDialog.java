/*
 * A JFace title-area dialog for editing a device's name, IP address, subnet mask and default
 * gateway, with its order number and serial number shown read-only. The caller passes a
 * MacheteData object through setMacheteData before the dialog is opened, and createDialogArea
 * copies its values into the controls. When OK is pressed, validate checks all three address
 * components. Only if every one is valid are the edits written back into that same object and the
 * dialog closed; otherwise an error message is shown and the dialog stays open.
 */
package com.dravera.pas.motion.common.gui.connections.machete;

import com.dravera.pas.motion.common.gui.connections.composites.IPAddressComponent;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.machete.MacheteData;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The Class MacheteConfigDialog.
 */
public class MacheteConfigDialog extends TitleAreaDialog {

	private static final String COLON = ":"; //$NON-NLS-1$
	/**
	 * Applied to the device name field through setTextLimit, so typing stops at 10 characters.
	 */
	private static final int NAME_TEXT_LIMIT = 10;
	/**
	 * Width hint shared by the read-only order number and serial number fields.
	 */
	private static final int WIDTH_LEFT = 100;
	/**
	 * Extra space above the serial number, IP address, subnet mask and gateway labels, which
	 * separates them from the row above.
	 */
	private static final int V_INDENT = 10;

	// dialog controls
	private Text _textOrderNumber;
	private Text _textSerialNumber;
	private Text _textDeviceName;
	/**
	 * Held by reference and changed in place by setDialogToMachete, so after OK the caller's own
	 * object carries the edits.
	 */
	private MacheteData _macheteData;
	private IPAddressComponent _ipAddress;
	private IPAddressComponent _subnetMask;
	private IPAddressComponent _defaultGateway;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 *            the parent shell
	 */
	public MacheteConfigDialog(Shell parentShell) {
		super(parentShell);
		// Turns off the help control the dialog would otherwise offer.
		setHelpAvailable(false);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 *            the parent
	 * @return the control
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		setMessage(Messages.MacheteConfigDialog_ConfigureTheDevice);
		setTitle(Messages.MacheteConfigDialog_DeviceConfiguration);
		setTitleImage(ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/machete/machete_title.png")); //$NON-NLS-1$ //$NON-NLS-2$

		// configure dialog area
		Composite area = (Composite) super.createDialogArea(parent);
		MacheteObserveableComposite container = new MacheteObserveableComposite(area, SWT.NONE, this);
		// Children fill the four columns in the order they are created, so the empty labels below
		// decide which row and column each field lands in. Adding or removing one control shifts
		// every later control.
		GridLayout gl_container = new GridLayout(4, false);
		gl_container.horizontalSpacing = 17;
		gl_container.verticalSpacing = 2;
		gl_container.marginWidth = 2;
		gl_container.marginTop = 25;
		gl_container.marginLeft = 25;
		container.setLayout(gl_container);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		// device order number
		Label lblOrderNumber = new Label(container, SWT.NONE);
		lblOrderNumber.setText(Messages.MacheteProductID + COLON);
		// create two empty labels
		Label lblEmpty = new Label(container, SWT.NONE);
		// The variable is only reused; each assignment adds one more blank grid cell.
		lblEmpty = new Label(container, SWT.NONE);

		// device name
		Label lblDeviceName = new Label(container, SWT.NONE);
		lblDeviceName.setText(Messages.MacheteConfigDialog_DeviceName);

		// device order number value
		_textOrderNumber = new Text(container, SWT.BORDER);
		// Disabled and not editable because the order number is only displayed; setDialogToMachete
		// never reads it back.
		_textOrderNumber.setEnabled(false);
		_textOrderNumber.setEditable(false);
		GridData gd__textOrderNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd__textOrderNumber.widthHint = WIDTH_LEFT;
		_textOrderNumber.setLayoutData(gd__textOrderNumber);
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);

		// device name value
		_textDeviceName = new Text(container, SWT.BORDER);
		_textDeviceName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Text longer than NAME_TEXT_LIMIT cannot be entered at all, so no later length check is
		// needed.
		_textDeviceName.setTextLimit(NAME_TEXT_LIMIT);

		// device serial number
		Label lblSerialNumber = new Label(container, SWT.NONE);
		GridData gd_lblSerialNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSerialNumber.verticalIndent = V_INDENT;
		lblSerialNumber.setLayoutData(gd_lblSerialNumber);
		lblSerialNumber.setText(Messages.MacheteSerialNumber + COLON);
		// create two empty labels
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);

		// device IP address
		Label lblpAddress = new Label(container, SWT.NONE);
		GridData gd_lblpAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblpAddress.verticalIndent = V_INDENT;
		lblpAddress.setLayoutData(gd_lblpAddress);
		lblpAddress.setText(Messages.MacheteIpAddress + COLON);

		// device serial number value
		_textSerialNumber = new Text(container, SWT.BORDER);
		_textSerialNumber.setEditable(false);
		_textSerialNumber.setEnabled(false);
		GridData gd__textSerialNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd__textSerialNumber.widthHint = WIDTH_LEFT;
		_textSerialNumber.setLayoutData(gd__textSerialNumber);
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);
		
		_ipAddress = new IPAddressComponent(container, container);

		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);

		// device subnet mask
		Label lblSubnetMask = new Label(container, SWT.NONE);
		GridData gd_lblSubnetMask = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSubnetMask.verticalIndent = V_INDENT;
		lblSubnetMask.setLayoutData(gd_lblSubnetMask);
		lblSubnetMask.setText(Messages.MacheteSubnetMask + COLON);
		// create three empty labels
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);

		_subnetMask = new IPAddressComponent(container, container);
		
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);

		// device default gateway
		Label lblDefaultGateway = new Label(container, SWT.NONE);
		GridData gd_lblDefaultGateway = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblDefaultGateway.verticalIndent = V_INDENT;
		lblDefaultGateway.setLayoutData(gd_lblDefaultGateway);
		lblDefaultGateway.setText(Messages.MacheteDefaultGateway + COLON);
		// create three empty labels
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);
		lblEmpty = new Label(container, SWT.NONE);

		_defaultGateway = new IPAddressComponent(container, container);
		// Only the gateway component opts in to reserved addresses; the IP address and subnet mask
		// keep the component's default setting.
		_defaultGateway.setAllowReserved(true);
		
		// createDialogArea runs when the dialog is built, so data set after opening never reaches
		// the controls. With no data set, the fields stay empty.
		if (_macheteData != null) {
			setMacheteToDialog();
		}
		// The device name is the only free-text field the user can edit.
		_textDeviceName.setFocus();
		return area;
	}
	
	/**
	 * Sets the machete  _data  to dialog.
	 */
	private void setMacheteToDialog() {
		// All six values are loaded, including the read-only order number and serial number.
		_textOrderNumber.setText(_macheteData.getProductID());
		_textSerialNumber.setText(_macheteData.getSerialNumber());
		_textDeviceName.setText(_macheteData.getName());
		_ipAddress.setIpAddress(_macheteData.getIp());
		_subnetMask.setIpAddress(_macheteData.getSubnet());
		_defaultGateway.setIpAddress(_macheteData.getDefaultGateway());
	}

	/**
	 * Sets the dialog to  _data  object.
	 */
	private void setDialogToMachete() {
		// Only the name and the three addresses are copied back; the product ID and serial number
		// in the data object are left untouched.
		_macheteData.setName(_textDeviceName.getText());
		_macheteData.setIp(_ipAddress.getAddressAsString());
		_macheteData.setDefaultGateway(_defaultGateway.getAddressAsString());
		_macheteData.setSubnet(_subnetMask.getAddressAsString());
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 *            the parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter also goes through okPressed and its
		// validation.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Write-back happens before super.okPressed closes the dialog. A failed validation returns
		// without closing, leaving the data object unchanged.
		if (validate()) {
			setDialogToMachete();
			super.okPressed();
		}
	}

	/**
	 * Validate.
	 * 
	 * @return true, if all user inputs are valid
	 */
	public boolean validate() {
		boolean ok = true;

		// The non-short-circuit &= evaluates all three checks even after one fails. For example,
		// an invalid IP address still lets the gateway and subnet checks run.
		ok &= _ipAddress.ipIsValid();
		ok &= _defaultGateway.ipIsValid();
		ok &= _subnetMask.ipIsValid();
		
		// One general message covers all three fields; the message does not say which address
		// failed.
		if (!ok)
            setErrorMessage(Messages.MacheteConfigDialog_CheckIPErrorMessage);
		return ok;
	}

	/**
	 * Return the initial size of the dialog.
	 * 
	 * @return the initial size
	 */
	@Override
	protected Point getInitialSize() {
		// 450 pixels wide and 422 (380 + 42) pixels high.
		return new Point(450, 380 + 42);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Gives the window frame the same text as the title area.
		shell.setText(Messages.MacheteConfigDialog_DeviceConfiguration);
	}

	/**
	 * Retrieves the machete  _data 
	 * 
	 * @return the machete  _data 
	 */
	public MacheteData getMacheteData() {
		// After OK this is the same object passed to setMacheteData, now holding the edited name
		// and addresses.
		return _macheteData;
	}

	/**
	 * Sets the machete  _data 
	 * @param macheteData 
	 */
	public void setMacheteData(MacheteData macheteData) {
		// Must be called before the dialog is opened for the values to appear in the controls.
		this._macheteData = macheteData;
	}

	/**
	 * Exposes the live address control; it is null until createDialogArea has run, as are the two
	 * below.
	 */
	public IPAddressComponent getIpAddress() {
		return _ipAddress;
	}

	public IPAddressComponent getSubnetMask() {
		return _subnetMask;
	}

	public IPAddressComponent getDefaultGateway() {
		return _defaultGateway;
	}
}

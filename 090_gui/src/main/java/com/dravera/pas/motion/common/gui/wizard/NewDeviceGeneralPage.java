package com.dravera.pas.motion.common.gui.wizard;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.DeviceImageRetriever;
import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.properties.SerialNumberValidator;
import com.dravera.pas.motion.common.logic.util.MotionDeviceNameValidator;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page for new motion devices. Allows the setting of a device name, the device type and the serial numbers
 * for new controllers and drives. Shows an image of the selected device type.
 */
public class NewDeviceGeneralPage extends WizardPage
{
	public static final String DEVICE_NAME_TEXT = "DEVICE_NAME_TEXT"; //$NON-NLS-1$

	public static final String CONTROLLER_SERIAL_TEXT = "CONTROLLER_SERIAL_TEXT"; //$NON-NLS-1$

	public static final String DRIVE_SERIAL_TEXT = "DRIVE_SERIAL_TEXT"; //$NON-NLS-1$

	public static final String DEVICE_TYPE_LIST = "DEVICE_TYPE_LIST"; //$NON-NLS-1$

	public static final String IMAGE_LABEL = "IMAGE_LABEL"; //$NON-NLS-1$

	private Text _nameTextField;

	private Label _controllerSerialLabel;

	private Label _driveSerialLabel;

	private Text _controllerSerialTextField;

	private Text _driveSerialTextField;

	private List _deviceTypeList;

	private MotionProject _project;

	/**
	 * The container used to hold the contents of the device related parts of the GUI.
	 */
	private Composite _deviceDetailsContainer;

	/**
	 * The last composite in the main container. Responsible for holding the device image
	 */
	private Composite _imageContainer;

	/**
	 * Container for whole page. Needed so that the container can be refreshed (Show changes caused by changing the selected
	 * device type)
	 */
	private Composite _container;
	
	private Label _imageLabel;

	/**
	 * Constructs a new wizard page for entering in new device data
	 *
	 * @param project the project the new device will belong to
	 */

	public NewDeviceGeneralPage(final MotionProject project)
	{
		// "generalDetailsPage" is the name that identifies this page within the wizard.
		super("generalDetailsPage"); //$NON-NLS-1$
		this.setTitle(Messages.New_Device_Wizard_NewDevicePage_Title);

		setDescription(Messages.New_Device_Wizard_ConnectionSettings_Description);
		_project = project;
	}

	/**
	 * Generates the UI components of the wizard page This output of this method is then displayed in the wizard window
	 */
	@Override
	public void createControl(Composite parent)
	{
		_container = new Composite(parent, SWT.NONE);
		GridLayout layoutContainer = new GridLayout(2, false);
		_container.setLayout(layoutContainer);
		this.setControl(_container);

		_deviceDetailsContainer = new Composite(_container, SWT.NONE);
		// The device container is filled first because setContentsOfImageContainer reads the
		// selected device type, and the list gets its entries and selection only in
		// setContentsOfDeviceContainer. With the two-column layout this order also puts the
		// details on the left and the image on the right.
		_imageContainer = new Composite(_container, SWT.NONE);
		setContentsOfDeviceContainer();
		setContentsOfImageContainer();

		_container.layout();
	}
	
	private void setContentsOfImageContainer()
	{
		
		GridLayout layoutImageContainer = new GridLayout(1,false);
		layoutImageContainer.marginTop = 20;
		layoutImageContainer.marginLeft = 20;
		layoutImageContainer.marginRight = 20;
		_imageContainer.setLayout(layoutImageContainer);
		_imageLabel = new Label(_imageContainer, SWT.NONE);
		// This placeholder text is shown only until setDeviceImage sets an image on the label.
		_imageLabel.setText(IMAGE_LABEL);
		_imageLabel.setData("name", IMAGE_LABEL); //$NON-NLS-1$

		// The image container and the image label each get their own GridData object.
		GridData gridData = new GridData(GridData.CENTER, GridData.CENTER, true, true);
		_imageContainer.setLayoutData(gridData);
		_imageLabel.setLayoutData(new GridData(GridData.CENTER, GridData.CENTER, true, true));
		
		setDeviceImage();
		refreshScreen();
	}

	/**
	 * Sets up the components of the GUI dealing with the new device details
	 */
	private void setContentsOfDeviceContainer()
	{
		GridLayout layout = new GridLayout(1, false);
		_deviceDetailsContainer.setLayout(layout);
		GridData gridData = new GridData(GridData.CENTER, GridData.CENTER, true, true);
		_deviceDetailsContainer.setLayoutData(gridData);

		// Add some spacing
		layout.marginTop = 20;
		layout.marginLeft = 20;

		Label nameLabel = new Label(_deviceDetailsContainer, SWT.NONE);
		nameLabel.setText(Messages.New_Device_Wizard_NewDevicePage_DeviceNameLabel);

		_nameTextField = new Text(_deviceDetailsContainer, SWT.BORDER);
		_nameTextField.setData("name", DEVICE_NAME_TEXT); //$NON-NLS-1$

		GridData gd_nameTextField = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_nameTextField.widthHint = 250;
		_nameTextField.setLayoutData(gd_nameTextField);

		// Serial Number
		_controllerSerialLabel = new Label(_deviceDetailsContainer, SWT.NONE);
		_controllerSerialLabel.setText(Messages.New_Device_Wizard_NewDevicePage_ControllerSerialLabel);

		_controllerSerialTextField = new Text(_deviceDetailsContainer, SWT.BORDER);
		_controllerSerialTextField.setData("name", CONTROLLER_SERIAL_TEXT); //$NON-NLS-1$

		GridData gd_serialNumberTextField = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_serialNumberTextField.widthHint = 250;
		_controllerSerialTextField.setLayoutData(gd_serialNumberTextField);

		_driveSerialLabel = new Label(_deviceDetailsContainer, SWT.NONE);
		_driveSerialLabel.setText(Messages.New_Device_Wizard_NewDevicePage_DriveSerialLabel);
		// The text is set before the modify listener is attached, so this does not trigger
		// validation while the page is still being built.
		_controllerSerialTextField.setText(""); //$NON-NLS-1$
		_controllerSerialTextField.setFocus();
		_controllerSerialTextField.addModifyListener(new DeviceModifyListener());

		_driveSerialTextField = new Text(_deviceDetailsContainer, SWT.BORDER);
		_driveSerialTextField.setData("name", DRIVE_SERIAL_TEXT); //$NON-NLS-1$
		GridData gd_driveSerialTextField = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_driveSerialTextField.widthHint = 250;
		_driveSerialTextField.setLayoutData(gd_driveSerialTextField);
		_driveSerialTextField.setText(""); //$NON-NLS-1$
		_driveSerialTextField.setFocus();
		_driveSerialTextField.addModifyListener(new DeviceModifyListener());

		// Device Type
		Label deviceLabel = new Label(_deviceDetailsContainer, SWT.NONE);
		deviceLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		deviceLabel.setText(Messages.New_Device_Wizard_NewDevicePage_DeviceTypeLabel);

		GridData gd_deviceTypeList = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_deviceTypeList.heightHint = 174;
		gd_deviceTypeList.widthHint = 254;
		_deviceTypeList = new List(_deviceDetailsContainer, SWT.BORDER);
		_deviceTypeList.setData("name", DEVICE_TYPE_LIST); //$NON-NLS-1$	

		_deviceTypeList.setLayoutData(gd_deviceTypeList);
		_deviceTypeList.addSelectionListener(new DeviceListSelectionListener());

		Label manditoryFieldsLabel = new Label(_deviceDetailsContainer, SWT.NONE);
		manditoryFieldsLabel.setText(Messages.New_Device_Wizard_NewDevicePage_ManditoryFieldsLabel);

		// Add options to the device type list, set a unique default device name
		// and disable the drive serial number field for the initially selected controller
		populateDeviceTypeList();
		String defaultDeviceName = MotionDeviceTypeHelper.createUniqueDeviceName(_project);
		_nameTextField.setText(defaultDeviceName);
		// The listener is added only after the default name is set, so the generated name is not
		// validated during construction.
		_nameTextField.addModifyListener(new DeviceModifyListener());
		// The drive field starts disabled because entry 0, selected in populateDeviceTypeList, is
		// a controller whenever any controller type exists. getSortedDeviceTypeList puts
		// controllers first.
		_driveSerialTextField.setEnabled(false);
		_driveSerialLabel.setEnabled(false);
	}

	private void populateDeviceTypeList()
	{
		ArrayList<DeviceType> allTypes = getSortedDeviceTypeList();

		for (DeviceType deviceType : allTypes)
		{
			// GENERIC_DRIVE and UNKNOWN are sorted but never offered to the user.
			if ((deviceType != DeviceType.GENERIC_DRIVE) && (deviceType != DeviceType.UNKNOWN))
			{
				_deviceTypeList.add(deviceType.getLiteral());
			}

		}
		// Index 0 is the first type in the order controllers, controller-drives, drives. The
		// initial field state and the initial image both depend on this selection.
		_deviceTypeList.select(0);

	}

	private ArrayList<DeviceType> getSortedDeviceTypeList()
	{
		DeviceType[] motionDeviceTypes = DeviceType.values();
		ArrayList<DeviceType> sortedDeviceTypeList = new ArrayList<DeviceType>();
		ArrayList<DeviceType> controllerDrives = new ArrayList<DeviceType>();
		ArrayList<DeviceType> controllers = new ArrayList<DeviceType>();
		ArrayList<DeviceType> drives = new ArrayList<DeviceType>();
		for (DeviceType deviceType : motionDeviceTypes)
		{
			MotionDeviceTypeHelper.Category categoryForDeviceType = MotionDeviceTypeHelper.getCategoryForDeviceType(deviceType);
			switch (categoryForDeviceType)
			{
			case CONTROLLER:
				controllers.add(deviceType);
				break;

			case DRIVE:
				drives.add(deviceType);
				break;

			case CONTROLLER_DRIVE:
				controllerDrives.add(deviceType);
				break;

			default:
				// A type with any other category is logged and left out of the list.
				MotionLogger.logError(new Exception("Device category " + categoryForDeviceType + " not regonised")); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			}
		}

		// This order fixes what appears at the top of the list and what is selected by default.
		// Types within each group keep the order of DeviceType.values().
		sortedDeviceTypeList.addAll(controllers);
		sortedDeviceTypeList.addAll(controllerDrives);
		sortedDeviceTypeList.addAll(drives);

		return sortedDeviceTypeList;
	}

	@Override
	public boolean canFlipToNextPage()
	{
		boolean canFlip = false;
		if (getErrorMessage() != null)
		{
			return false;
		} else
		{
			// A non-empty name and exactly one selected type are required. When both are present,
			// the chosen type literal is also stored in the wizard's dialog settings under
			// "DEVICE_TYPE_KEY", as a side effect of this query.
			if (!_nameTextField.getText().equals("") && getDeviceType() != null) //$NON-NLS-1$
			{
				canFlip = true;

				IDialogSettings settings = getWizard().getDialogSettings();
				settings.put("DEVICE_TYPE_KEY", getDeviceType().getLiteral()); //$NON-NLS-1$
			}

			return canFlip;
		}
	}

	/**
	 * Validate the entered name. If it is invalid show a suitable message
	 *
	 * @param deviceName the string to check
	 * @return boolean, whether or not the device name is valid
	 */
	private boolean validateDeviceName(String deviceName)
	{
		boolean isValid = false;

		String errorMessage = MotionDeviceNameValidator.getValidationError(deviceName, _project, null);

		isValid = (errorMessage == null);
		errorMessage = isValid ? null : errorMessage;

		setErrorMessage(errorMessage);

		IWizardContainer container = this.getWizard().getContainer();

		// updateButtons is skipped while the container has no current page, for example before the
		// wizard is shown.
		if (container.getCurrentPage() != null)
		{
			container.updateButtons();
		}
		return isValid;
	}

	/**
	 * Validate the entered serial numbers. If one is invalid, or both are equal, show a suitable message
	 *
	 * @return boolean, whether or not the both serial numbers are valid
	 */

	private boolean validateSerialNumbers()
	{
		boolean isValid = false;
		SerialNumberValidator serialValidator = new SerialNumberValidator(_project, null);
		// One validator is reused for both numbers. Its error message is read right after each
		// call, so it always matches the most recent validation.
		isValid = serialValidator.validateProperty(getControllerSerialNumber());
		String errorMessage = serialValidator.getErrorMessage();
		
		errorMessage = isValid ? null : errorMessage;
		setErrorMessage(errorMessage);
		
		// The drive number is checked only if the controller number passed, so the message shown
		// always belongs to the first failing field.
		if (isValid)
		{
			isValid = serialValidator.validateProperty(getDriveSerialNumber());
			errorMessage = serialValidator.getErrorMessage();
			
			errorMessage = isValid ? null : errorMessage;
			setErrorMessage(errorMessage);
		}

		// Equal serial numbers are rejected only if at least one field has text, so two empty
		// fields pass this check. This message replaces any earlier message from the validator.
		if((_driveSerialTextField.getText().length() > 0 || _controllerSerialTextField.getText().length() > 0 )
				&& getDriveSerialNumber().equals(getControllerSerialNumber()))
		{
			isValid = false;
			setErrorMessage(Messages.New_Device_Wizard_NewDevicePage_ErrorMessage);
		}

		IWizardContainer container = this.getWizard().getContainer();

		if (container.getCurrentPage() != null)
		{
			container.updateButtons();
		}
		return isValid;
	}

	/**
	 * Gets the name entered by the user for the device to be created
	 *
	 * @return the name for the device
	 */
	protected String getDeviceName()
	{
		return _nameTextField.getText();
	}

	/**
	 * Gets the controller serial number entered by the user for the device to be created
	 *
	 * @return the controller serial number for the device
	 */
	protected String getControllerSerialNumber()
	{
		return _controllerSerialTextField.getText();
	}

	protected String getDriveSerialNumber()
	{
		return _driveSerialTextField.getText();
	}

	/**
	 * Gets the currently selected device type
	 *
	 * @return the type of device currently selected
	 */
	protected DeviceType getDeviceType()
	{
		DeviceType deviceType = null;
		String[] deviceTypeLiteralValues = _deviceTypeList.getSelection();
		// Null is returned unless exactly one entry is selected, which makes canFlipToNextPage
		// return false.
		if (deviceTypeLiteralValues != null && deviceTypeLiteralValues.length == 1)
		{
			deviceType = DeviceType.get(deviceTypeLiteralValues[0]);
		}
		return deviceType;
	}
	
	private void setDeviceImage()
	{
		MotionDeviceFactory mdf = new MotionDeviceFactory();
		// A temporary device with empty serial numbers is created only so the image for the
		// selected type can be looked up.
		final MotionDevice tmpDevice = mdf.createMotionDevice(getDeviceType(),"","");
		
		Image image = DeviceImageRetriever.getImageForDevice(tmpDevice);
		_imageLabel.setImage(image);
	}

	private void refreshScreen()
	{
		_container.layout();
	}

	/**
	 * Private inner class to handle modify events from the text fields.
	 *
	 */
	private class DeviceModifyListener implements ModifyListener
	{

		public void modifyText(ModifyEvent e)
		{
			boolean isOk = false;
			
			// Serial numbers are checked only when the name is valid, so a name error is not
			// overwritten by a serial-number message or by a null one.
			isOk = validateDeviceName(_nameTextField.getText());

			if(isOk)
			{
				// Ignore return value of serial number validation as it only affects 'next' button
				validateSerialNumbers();
			}
		}
	}

	private class DeviceListSelectionListener implements SelectionListener
	{

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			String[] list = _deviceTypeList.getSelection();
			// The list is single-selection, and this listener runs on a selection, so element 0 is
			// the chosen literal.
			String deviceSelected = list[0];

			// Clearing the fields fires their modify listeners, which validates the page again for
			// the new type.
			clearTextFields();
			DeviceType deviceType = DeviceType.get(deviceSelected);
			// Fields are enabled per category: controller only, drive only, or both. For any other
			// category the previous state stays.
			setTextFieldState(deviceType);
			setDeviceImage();
			refreshScreen();				
		}

		private void setTextFieldState(DeviceType deviceType)
		{
			MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForDeviceType(deviceType);			

			switch (category)
			{
			case CONTROLLER:
				setControllerFieldVisible(true);
				setDriveFieldVisible(false);
				break;

			case DRIVE:
				setControllerFieldVisible(false);
				setDriveFieldVisible(true);
				break;

			case CONTROLLER_DRIVE:
				setControllerFieldVisible(true);
				setDriveFieldVisible(true);
				break;

			default:
				break;
			}
		}

		private void setDriveFieldVisible(boolean visible)
		{
			_driveSerialLabel.setEnabled(visible);
			_driveSerialTextField.setEnabled(visible);
		}

		private void setControllerFieldVisible(boolean visible)
		{
			_controllerSerialLabel.setEnabled(visible);
			_controllerSerialTextField.setEnabled(visible);
		}

		public void clearTextFields()
		{
			_controllerSerialTextField.setText(""); //$NON-NLS-1$
			_driveSerialTextField.setText(""); //$NON-NLS-1$
		}
	}

	@Override
	public boolean isPageComplete()
	{
		// Completion depends only on the error message; unlike canFlipToNextPage, it does not
		// check the name or the type selection.
		boolean isComplete = (getErrorMessage()== null);
		return isComplete;
	}

	@Override
	protected boolean isCurrentPage()
	{
		return super.isCurrentPage();
	}
}
